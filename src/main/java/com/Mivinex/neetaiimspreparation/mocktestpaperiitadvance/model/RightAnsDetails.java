package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.Serializable;

/**
 * Typed holder for the paper's right answers; the parser keeps them as a JSONObject instead
 * (PaperJson.getRight_answer_object), so nothing fills this one.
 */
public class RightAnsDetails implements Serializable {
}
