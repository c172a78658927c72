/*
 * Records one player's state in a challenge as strings: an id, a friends value, aborted and
 * completed flags, right and wrong counts and points gained. The class does no parsing or checking
 * of its own, and it implements neither Serializable nor Parcelable.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

public class PlayerModel
{
    private String playerId;
    private String PlayerFriends;
    /**
     * The flags are strings rather than booleans, so readers compare their text, and an unset flag
     * is null.
     */
    private String isAborted;
    private String isCompleted;

    public String getIsCompleted()
    {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted)
    {
        this.isCompleted = isCompleted;
    }

    public String getRightCount()
    {
        return rightCount;
    }

    public void setRightCount(String rightCount)
    {
        this.rightCount = rightCount;
    }

    public String getWrongCount()
    {
        return wrongCount;
    }

    public void setWrongCount(String wrongCount)
    {
        this.wrongCount = wrongCount;
    }

    private String rightCount;
    private String wrongCount;
    private String pointsgained;

    public String getPointsgained()
    {
        return pointsgained;
    }

    public void setPointsgained(String pointsgained)
    {
        this.pointsgained = pointsgained;
    }

    public String getPlayerId()
    {
        return playerId;
    }

    public void setPlayerId(String playerId)
    {
        this.playerId = playerId;
    }

    public String getPlayerFriends()
    {
        return PlayerFriends;
    }

    /**
     * Assigns the capitalised field PlayerFriends directly. The parameter's lower-case name keeps
     * the two distinct, so no this prefix is needed.
     */
    public void setPlayerFriends(String playerFriends)
    {
        PlayerFriends = playerFriends;
    }

    public String getIsAborted()
    {
        return isAborted;
    }

    public void setIsAborted(String isAborted)
    {
        this.isAborted = isAborted;
    }
}
