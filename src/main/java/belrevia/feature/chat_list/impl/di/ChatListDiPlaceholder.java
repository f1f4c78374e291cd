/*
 * Empty abstract class in the chat list DI package that holds no code.
 */
package belrevia.feature.chat_list.impl.di;

public abstract class ChatListDiPlaceholder {
}
