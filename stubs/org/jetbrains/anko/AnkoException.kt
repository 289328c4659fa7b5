// Stand-in for Anko's org.jetbrains.anko.AnkoException (anko-commons 0.10).
package org.jetbrains.anko

class AnkoException(message: String = "") : RuntimeException(message)
