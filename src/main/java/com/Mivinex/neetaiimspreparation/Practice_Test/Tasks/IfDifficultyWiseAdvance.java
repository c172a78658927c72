/*
 * Declares one callback, returnModel, through which an implementer receives a
 * ModelCategoryWiseQuestion.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Tasks;

import com.Mivinex.neetaiimspreparation.TestReports.models.ModelCategoryWiseQuestion;

public interface IfDifficultyWiseAdvance {
	 void returnModel(ModelCategoryWiseQuestion modelQuestion);
}
