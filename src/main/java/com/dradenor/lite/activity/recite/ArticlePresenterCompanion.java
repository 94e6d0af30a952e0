/*
 * Tests two strings for equality. Two nulls count as equal, and a hash mismatch returns false
 * before the full comparison.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

public final class ArticlePresenterCompanion {
    private ArticlePresenterCompanion() {
    }

    public ArticlePresenterCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final boolean isSameString(String a, String b) {
        return a == b || (a != null && b != null && a.hashCode() == b.hashCode() && Intrinsics.areEqual(a, b));
    }
}
