package com.Mivinex.neetaiimspreparation.jeejuvetus.banner;

/**
 * One onboarding page from the iplocationapi reply: the banner image and its message in
 * English ("01"), Hindi ("02") and Bengali ("03").
 */
public class Onboarding_banner {
    private String banner_url;
    private String msg_english;
    private String msg_hindi;
    private String msg_bengali;

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getMsg_english() {
        return msg_english;
    }

    public void setMsg_english(String msg_english) {
        this.msg_english = msg_english;
    }

    public void setMsg_hindi(String msg_hindi) {
        this.msg_hindi = msg_hindi;
    }

    public void setMsg_bengali(String msg_bengali) {
        this.msg_bengali = msg_bengali;
    }
}
