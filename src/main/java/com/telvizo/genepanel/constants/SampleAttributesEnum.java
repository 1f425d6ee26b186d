/*
 * Names eight sample attributes, each with a fixed index from JOB_ID at 0 to GENDER at 7.
 */
package com.telvizo.genepanel.constants;

public enum SampleAttributesEnum {
JOB_ID(0),
ANALYSIS_TYPE(1),
TUMOR_ID(2),
NORMAL_ID(3),
CHILD_ID(4),
FATHER_ID(5),
MOTHER_ID(6),
GENDER(7);
private int value;
SampleAttributesEnum(int value){
	this.value = value;
}
}
