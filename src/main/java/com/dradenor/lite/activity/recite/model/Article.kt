/*
 * The article being recited as a list of sentences, with the index of the sentence the reader is
 * on (-1 when the matcher's sentence is not in the list).
 */
package com.dradenor.lite.activity.recite.model

import java.io.Serializable

class Article(val sentences: List<Sentence>) : Serializable {
    var currentIndex: Int = 0
}
