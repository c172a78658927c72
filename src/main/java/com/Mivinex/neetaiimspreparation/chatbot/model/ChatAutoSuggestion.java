package com.Mivinex.neetaiimspreparation.chatbot.model;

/**
 * One typing suggestion of the chat: a phrase (with the action it stands for), a top or recent
 * search (title and keyword), or a phrase joined with a search in the master list.
 */
public class ChatAutoSuggestion {
    private String id;
    private String phrase;
    private String action;
    private String order_sequence;
    private String status;
    private String title;
    private String keyword;

    public ChatAutoSuggestion(String id, String phrase, String action, String order_sequence, String status, String title, String keyword) {
        this.id = id;
        this.phrase = phrase;
        this.action = action;
        this.order_sequence = order_sequence;
        this.status = status;
        this.title = title;
        this.keyword = keyword;
    }

    public String getId() {
        return id;
    }

    public String getPhrase() {
        return phrase;
    }

    public String getAction() {
        return action;
    }

    public String getOrder_sequence() {
        return order_sequence;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }
}
