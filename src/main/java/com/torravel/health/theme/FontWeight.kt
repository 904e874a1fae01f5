/*
 * Short aliases for the Compose font weights used across the theme.
 */
package com.torravel.health.theme

import androidx.compose.ui.text.font.FontWeight

val Regular = FontWeight.Normal
val Medium = FontWeight.Medium
val Bold = FontWeight.Bold
