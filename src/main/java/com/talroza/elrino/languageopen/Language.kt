/*
 * Holds a language's code, display name, icon id and chosen flag.
 */
package com.talroza.elrino.languageopen

class Language(var code: String, var name: String, var idIcon: Int, var isChoose: Boolean)
