/*
 * Pairs a combining method with the ordered list of segments it applies to. The getter and setter
 * hand over the list itself, not a copy, so changes made through either side show in this object.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import java.util.ArrayList;
import java.util.List;

public class Segmentation {

   private MultipleModelMethod multipleModelMethod = MultipleModelMethod.unknown;
   private List<Segment> segments = new ArrayList<Segment>();

   public Segmentation(MultipleModelMethod multipleModelMethod)
   {
      this.multipleModelMethod = multipleModelMethod;
   }

   public MultipleModelMethod getMultipleModelMethod()
   {
      return multipleModelMethod;
   }

   public void setMultipleModelMethod(MultipleModelMethod multipleModelMethod)
   {
      this.multipleModelMethod = multipleModelMethod;
   }

   public List<Segment> getSegments()
   {
      return segments;
   }

   public void setSegments(List<Segment> segments)
   {
      this.segments = segments;
   }

   @Override
   public String toString()
   {
      return "Segmentation [multipleModelMethod=" + multipleModelMethod + ", segments=" + segments
            + "]";
   }

}
