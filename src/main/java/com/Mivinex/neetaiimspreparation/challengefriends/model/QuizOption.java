/*
 * Describes one answer choice: an id, an answer type, an order value and display text, all held as
 * String. The class is Serializable, so it can be written inside other serialized objects.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.io.Serializable;

public class QuizOption implements Serializable
{
    private String optionid;
    private String anstype;
    /**
     * The order is text, so sorting by it compares characters unless it is parsed first; as
     * strings "10" sorts before "2".
     */
    private String optionorder;
    private String optiontext;

    public String getOptionid()
    {
        return optionid;
    }

    public void setOptionid(String optionid)
    {
        this.optionid = optionid;
    }

    public String getAnstype()
    {
        return anstype;
    }

    public void setAnstype(String anstype)
    {
        this.anstype = anstype;
    }

    public String getOptionorder()
    {
        return optionorder;
    }

    public void setOptionorder(String optionorder)
    {
        this.optionorder = optionorder;
    }

    public String getOptiontext()
    {
        return optiontext;
    }

    public void setOptiontext(String optiontext)
    {
        this.optiontext = optiontext;
    }
}
