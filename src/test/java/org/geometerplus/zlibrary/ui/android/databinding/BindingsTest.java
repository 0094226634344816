/*
 * Inflates each of the 45 generated view-binding classes and checks that the root and every public
 * field that is a View or a nested binding are set, following nested bindings down. Most classes
 * are inflated through their static inflate(LayoutInflater), called by reflection.
 * hq_book_view_item is inflated into a FrameLayout parent instead. For that binding the test also
 * checks that the pull-down header is an HQBookmarkHeader.
 */
package org.geometerplus.zlibrary.ui.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.ebook.widget.HQBookmarkHeader;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding class inflates its layout and binds every view it names.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  /**
   * A binding left off this list goes untested; the count asserted below must change with it.
   */
  private static final Class<?>[] BINDINGS = {
      AnimationSpeedDialogBinding.class, AuthenticationBinding.class,
      BackgroundChooserItemBinding.class, BackgroundPredefinedItemBinding.class,
      BackgroundPreferenceBinding.class, BookInfoBinding.class, BookInfoPairBinding.class,
      BookPopupBinding.class, BookPopupNightBinding.class, BookmarksBinding.class,
      BooksDirectoryFixBinding.class, BugReportViewBinding.class,
      CatalogManagerSectionHeadBinding.class, CatalogManagerViewBinding.class,
      ColorPreferenceBinding.class, DownloadNotificationBinding.class,
      EditAuthorsDialogBinding.class, EditBookmarkBinding.class, EditTagsDialogBinding.class,
      ExtraLinkItemBinding.class, FolderListDialogBinding.class, FolderListItemBinding.class,
      HqBookViewItemBinding.class, HqBookmarkHeaderBinding.class,
      HqReaderSelectionMarkLayoutBinding.class, HqReaderSelectionPopupBinding.class,
      LibraryTreeItemBinding.class, LrActionItemBinding.class, LrAutoRegistrationBinding.class,
      LrEmailControlBinding.class, LrUserRegistrationBinding.class, MainBinding.class,
      NavigationPanelBinding.class, NetworkBookBinding.class, OkCancelButtonsBinding.class,
      OpendictionaryFlyoutBinding.class, PluginDialogBinding.class, PluginItemBinding.class,
      SearchPanelBinding.class, SelectionPanelBinding.class, SimpleDialogBinding.class,
      StringPreferenceDialogBinding.class, StyleItemBinding.class, TipBinding.class,
      TocTreeItemBinding.class,
  };

  @Test
  public void everyBindingInflatesWithAllItsViews() throws Exception {
    // Catches an entry dropped from or added to the array without the expected count being
    // changed.
    assertEquals(45, BINDINGS.length);
    Context context = RuntimeEnvironment.getApplication();
    LayoutInflater inflater = LayoutInflater.from(context);
    for (Class<?> bindingClass : BINDINGS) {
      ViewBinding binding;
      // Reflection finds the one-argument static inflate; invoke gets a null receiver because the
      // method is static.
      try {
        // hq_book_view_item is a <merge>: its views go straight into the given parent.
        binding = bindingClass == HqBookViewItemBinding.class
            ? HqBookViewItemBinding.inflate(inflater, new FrameLayout(context))
            : (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class)
                .invoke(null, inflater);
      } catch (InvocationTargetException e) {
        // InvocationTargetException wraps what inflate threw; its cause is rethrown with the
        // binding's name so the real inflation error shows. Other reflection errors propagate
        // through the method's throws clause.
        throw new AssertionError(bindingClass.getSimpleName() + ".inflate failed", e.getCause());
      }
      // The simple class name starts the path that failure messages report.
      assertBound(bindingClass.getSimpleName(), binding);
      // Only the merge layout's binding gets this extra check on the header type.
      if (binding instanceof HqBookViewItemBinding) {
        // BookPageItemView casts the pull-down header straight after inflating.
        assertTrue(((HqBookViewItemBinding) binding).refreshLayout.getRefreshHeader()
            instanceof HQBookmarkHeader);
      }
    }
  }

  /** Every public view and nested binding field is set, down through included layouts. */
  private static void assertBound(String name, ViewBinding binding) throws IllegalAccessException {
    // getRoot is declared @NonNull, but the test still verifies it.
    assertNotNull(name + ".getRoot()", binding.getRoot());
    // getFields covers public fields only, so views a binding keeps in non-public fields are not
    // checked.
    for (Field field : binding.getClass().getFields()) {
      // Fields of any other type are skipped.
      if (View.class.isAssignableFrom(field.getType())
          || ViewBinding.class.isAssignableFrom(field.getType())) {
        Object value = field.get(binding);
        assertNotNull(name + "." + field.getName(), value);
        if (value instanceof ViewBinding) {
          // Nested bindings come from included layouts, and the name grows as a dotted path of
          // field names so a failure names the whole chain.
          assertBound(name + "." + field.getName(), (ViewBinding) value);
        }
      }
    }
  }
}
