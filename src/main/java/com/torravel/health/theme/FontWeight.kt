package com.torravel.health.theme

import p1.z_2

/**
 * Top-level vals are evaluated once, when this file is first used.
 */
val Regular = z_2.b.b()
val Medium = z_2.b.c()
val Bold = z_2.b.d()
