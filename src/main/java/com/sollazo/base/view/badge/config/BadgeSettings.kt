/*
 * Holds badge styling (background and text colors, text size, padding, margins), all mutable in
 * place.
 */
package com.sollazo.base.view.badge.config

data class BadgeSettings(
    var backgroundColor: Int,
    var textSize: Float,
    var textColor: Int,
    var padding: Float,
    var verticalMargin: Float,
    var horizontalMargin: Float
)
