/*
 * Log level tags, declared as five enum constants in the order shown.
 */
package com.tellevan.fusion5.util

//Log级别标签
enum class LEVEL {
    V,D,I,W,E
}
