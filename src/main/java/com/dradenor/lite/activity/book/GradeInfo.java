/*
 * Value type for one grade, holding an id and a display name, with no setters. Two instances are
 * equal only when both the id and the name match, and hashCode mixes the same two fields.
 */
package com.dradenor.lite.activity.book;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GradeInfo implements Serializable {
    private int gradeId;
    private String name;

    public final int getGradeId() {
        return this.gradeId;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * A null name throws before either field is set.
     */
    public GradeInfo(int gradeId, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.gradeId = gradeId;
        this.name = name;
    }

    /**
     * Combines the fields as gradeId * 31 + name hash. For id 3 and name "a" (hash 97), that gives
     * 93 + 97 = 190.
     */
    public int hashCode() {
        return this.gradeId * 31 + (this.name != null ? this.name.hashCode() : 0);
    }

    public String toString() {
        return "GradeInfo(gradeId=" + this.gradeId + ", name=" + this.name + ")";
    }


    public  boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GradeInfo) {
                GradeInfo info = (GradeInfo)o;
                if (this.gradeId == info.gradeId && Intrinsics.areEqual(this.name, info.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
