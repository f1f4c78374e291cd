/*
 * Encodes a screen key plus an add-or-replace marker as one string: toString appends the type
 * symbol, and parse reads it back.
 */
package com.github.terrakok.cicerone.androidx

class TransactionInfo(
    val screenKey: String,
    val type: Type
) {
    enum class Type(val symbol: Char) {
        ADD('+'), REPLACE('-')
    }

    override fun toString(): String {
        return "$screenKey${type.symbol}"
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is TransactionInfo && screenKey == other.screenKey && type == other.type
        }
    }

    override fun hashCode(): Int {
        var result = screenKey.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    companion object {
        /**
         * Treats the last character as the type symbol, so "Home+" gives key "Home" with ADD; any
         * other last character means REPLACE, and an empty string throws.
         */
        fun parse(str: String): TransactionInfo {
            return TransactionInfo(
                str.dropLast(1),
                if (str.last() == Type.ADD.symbol) Type.ADD else Type.REPLACE
            )
        }
    }
}
