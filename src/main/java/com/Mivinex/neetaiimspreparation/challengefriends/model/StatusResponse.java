package com.Mivinex.neetaiimspreparation.challengefriends.model;

/**
 * The answer to sending or accepting a challenge: status 1 is success, data holds the challenge id.
 */
public class StatusResponse
{
    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
