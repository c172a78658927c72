/*
 * Holds one notification row as plain strings. module_key_id has a getter but no setter in this
 * class, so nothing here assigns it.
 */
package com.Mivinex.neetaiimspreparation.notification.model;

/**
 * One row of the notification list, as parsed from the "_embedded.notifications" reply.
 */
public class Model_Notification_Emscc {

    /**
     * None of the seven fields is parsed or checked here: is_read, type and the ids stay text, and
     * any conversion falls to the code that reads them.
     */
    private String notification_text, created_date, id, user_id, type, is_read, module_key_id;

    public String getNotification_text() {
        return notification_text;
    }

    public void setNotification_text(String notification_text) {
        this.notification_text = notification_text;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getModule_key_id() {
        return module_key_id;
    }
}
