/*
 * Turns the bug_report_view layout into a holder of its two buttons and its report text view,
 * rooted at a LinearLayout. Callers inflate through one of the two inflate methods or hand an
 * existing view to bind. Either way, bind checks the three ids in the order cancel_report,
 * report_text, send_report and throws on the first one missing.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.geometerplus.zlibrary.ui.android.R;

public final class BugReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelReport;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final Button sendReport;

  private BugReportViewBinding(@NonNull LinearLayout rootView, @NonNull Button cancelReport,
      @NonNull TextView reportText, @NonNull Button sendReport) {
    this.rootView = rootView;
    this.cancelReport = cancelReport;
    this.reportText = reportText;
    this.sendReport = sendReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.bug_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportViewBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that was not found.
    int id;
    // For example, if report_text is absent, id holds R.id.report_text when the block is left, so
    // the later check is skipped and that name appears in the exception.
    missingId: {
      id = R.id.cancel_report;
      Button cancelReport = ViewBindings.findChildViewById(rootView, id);
      if (cancelReport == null) {
        break missingId;
      }

      id = R.id.report_text;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.send_report;
      Button sendReport = ViewBindings.findChildViewById(rootView, id);
      if (sendReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when all
      // three children exist.
      return new BugReportViewBinding((LinearLayout) rootView, cancelReport, reportText,
          sendReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
