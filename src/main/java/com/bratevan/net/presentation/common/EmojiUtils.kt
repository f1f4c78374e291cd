/*
 * Finds emojis from a given list in text. It builds one alternation regex from the list, longest
 * entries first, and uses it to count emojis, list their offsets, or check that text with
 * whitespace removed consists only of emojis. The list is copied and sorted once in init, and
 * every method only reads the compiled patterns.
 */
package com.bratevan.net.presentation.common

import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern

class EmojiUtils(emojiList: List<String>) {
    private val emojiPattern: Pattern
    private val repeatedEmojiPattern: Pattern
    private val emojis: MutableList<String>
    private fun isEmoji(emoji: String): Boolean {
        // Linear search over the sorted copy; each match of emojiPattern is already a quoted list
        // entry, so this check only confirms it.
        return emojis.indexOf(emoji) >= 0
    }

    /**
     * @param text text
     * @return number of emojis in text
     */
    fun countEmojis(text: String?): Int {
        var count = 0
        if (text == null || text.length == 0) {
            return 0
        }
        val matcher = emojiPattern.matcher(text)
        while (matcher.find()) {
            val next = text.subSequence(matcher.start(), matcher.end()).toString()
            if (isEmoji(next)) {
                count++
            }
        }
        return count
    }

    /**
     * @param text text
     * @return start and end offsets of each emoji in text
     */
    fun findEmojiRanges(text: String?): List<Pair<Int, Int>> {
        val list: MutableList<Pair<Int, Int>> = ArrayList<Pair<Int, Int>>()
        if (text == null || text.length == 0) {
            return list
        }
        val matcher = emojiPattern.matcher(text)
        while (matcher.find()) {
            val pair: Pair<Int, Int> = Pair<Int, Int>(matcher.start(), matcher.end())
            list.add(pair)
        }
        return list as List<Pair<Int, Int>>
    }

    fun isOnlyEmojis(text: String?): Boolean {
        if (text == null || text.length == 0) {
            return false
        }
        val matcher = EmojiUtils.whitespacePattern.matcher(text)
        // Whitespace is stripped first, so emojis separated by spaces or newlines still count as
        // only emojis; the remainder must then be one or more emojis back to back.
        val replaced = matcher.replaceAll(Matcher.quoteReplacement(""))

        return repeatedEmojiPattern.matcher(replaced).matches()
    }

    companion object {
        private val whitespacePattern = Pattern.compile("[\\s]")
        /*
     * Orders strings from longest to shortest
     */
        private val lengthComparator: Comparator<String> =
            Comparator { string1, string2 ->
                if (string1.length < string2.length) {
                    1
                } else if (string1.length == string2.length) {
                    0
                } else {
                    -1
                }
            }
    }

    init {
        val emojiBuilder = StringBuilder(12000)
        emojis = ArrayList(emojiList)
        // Longest entries come first so a multi-character emoji wins over a shorter emoji that is
        // its prefix, since regex alternation takes the first branch that matches.
        Collections.sort(emojis, lengthComparator)
        for (item: String? in emojis) {
            emojiBuilder.append(Pattern.quote(item))
            emojiBuilder.append('|')
        }
        // Drops the trailing separator the loop leaves after the last entry.
        emojiBuilder.deleteCharAt(emojiBuilder.length - 1)
        val regex = emojiBuilder.toString()
        emojiPattern = Pattern.compile(regex)
        repeatedEmojiPattern = Pattern.compile("(" + regex + ")+")
    }
}
