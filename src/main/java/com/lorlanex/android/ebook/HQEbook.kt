/*
 * Declares an empty HQEbook class with no members or behavior.
 */
package com.lorlanex.android.ebook

class HQEbook {}
