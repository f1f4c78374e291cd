/*
 * Closed set of the eight emoji categories; each is a singleton object, so categories compare by
 * identity.
 */
package com.bratevan.net.presentation.main.chat.composables.emoji

sealed class EmojiCategory {
    object SmileysAndPeople : EmojiCategory()
    object AnimalsAndNature : EmojiCategory()
    object FoodAndDrink : EmojiCategory()
    object Activity : EmojiCategory()
    object TravelAndPlaces : EmojiCategory()
    object Objects : EmojiCategory()
    object Symbols : EmojiCategory()
    object Flags : EmojiCategory()
}
