/*
 * Callback that passes a list of DoubtSubjectListModel entries to its implementer in a single
 * call.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.interfaces;

import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtSubjectListModel;

import java.util.List;

public interface SendRaisedRequest {
    public void raisedRequestData(List<DoubtSubjectListModel> doubtSubjectListModels);
}
