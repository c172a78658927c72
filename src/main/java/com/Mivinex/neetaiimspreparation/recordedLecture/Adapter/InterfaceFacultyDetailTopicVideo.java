/*
 * Callback that receives a faculty profile's biography, rating and picture.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Adapter;

public interface InterfaceFacultyDetailTopicVideo {
   void facultyData(String bio , String rating,String pic);
}
