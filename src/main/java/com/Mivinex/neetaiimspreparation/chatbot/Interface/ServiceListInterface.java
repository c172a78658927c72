/*
 * Callback delivering a list of ModelPracticeTestServices to its implementer, with no position
 * argument.
 */
package com.Mivinex.neetaiimspreparation.chatbot.Interface;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;

import java.util.ArrayList;

public interface ServiceListInterface {

    void getServiceList(ArrayList<ModelPracticeTestServices> paperList);

}
