/*
 * Holds a won count, a lost count and a list of detail strings as plain mutable state. Nothing
 * links the two counts to the list, so callers must keep them consistent themselves.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.util.ArrayList;

public class ChallengeHistory
{
    private int wonChallengesCount;
    private int lostChallengesCount;
    private ArrayList<String> details;

    public int getWonChallengesCount()
    {
        return wonChallengesCount;
    }

    public void setWonChallengesCount(int wonChallengesCount)
    {
        this.wonChallengesCount = wonChallengesCount;
    }

    public int getLostChallengesCount()
    {
        return lostChallengesCount;
    }

    public void setLostChallengesCount(int lostChallengesCount)
    {
        this.lostChallengesCount = lostChallengesCount;
    }

    public ArrayList<String> getDetails()
    {
        return details;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDetails. The field stays null until this is called.
     */
    public void setDetails(ArrayList<String> details)
    {
        this.details = details;
    }
}
