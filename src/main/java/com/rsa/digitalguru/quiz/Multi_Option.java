/*
 * Performs the same checkbox-to-letter round trip as Mtf_Option, but for six boxes, A to F, with
 * no text labels. Opt_Val builds a comma-led list of checked letters in A to F order, Check_Opt
 * sets each box from whether its letter occurs in such a list, and Chk_Num_Ans shows the first num
 * boxes. The class holds no fields.
 */
package com.rsa.digitalguru.quiz;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

public class Multi_Option {

    public Multi_Option(Context con){

    }
     /**
      * All six boxes are set, either cleared or checked, on every call. The match is a
      * case-sensitive substring search, so ",B,E" checks only B and E, and letters G and H in opt
      * have no effect.
      */
     public void Check_Opt(CheckBox CheckA,CheckBox CheckB,CheckBox CheckC,CheckBox CheckD,CheckBox CheckE,CheckBox CheckF,String opt){
        if(opt.indexOf("A")>=0)
        {
            CheckA.setChecked(true);
        }else{
            CheckA.setChecked(false);
        }
        if(opt.indexOf("B")>=0)
        {
            CheckB.setChecked(true);
        }else{
            CheckB.setChecked(false);
        }
        if(opt.indexOf("C")>=0)
        {
            CheckC.setChecked(true);
        }else{
            CheckC.setChecked(false);
        }
        if(opt.indexOf("D")>=0)
        {
            CheckD.setChecked(true);
        }else{
            CheckD.setChecked(false);
        }
        if(opt.indexOf("E")>=0)
        {
            CheckE.setChecked(true);
        }else{
            CheckE.setChecked(false);
        }
        if(opt.indexOf("F")>=0)
        {
            CheckF.setChecked(true);
        }else{
            CheckF.setChecked(false);
        }
    }

     /**
      * num 2 to 5 shows exactly that many leading boxes and hides the rest; any other value,
      * including 0, 1 or 6 and above, shows all six. Hiding does not uncheck a box, so a hidden
      * box that is still checked is still counted by Opt_Val.
      */
     public void Chk_Num_Ans(CheckBox CheckA, CheckBox CheckB, CheckBox CheckC, CheckBox CheckD, CheckBox CheckE, CheckBox CheckF, int num){

        if(num==2){
            CheckA.setVisibility(View.VISIBLE);
            CheckB.setVisibility(View.VISIBLE);
            CheckC.setVisibility(View.GONE);
            CheckD.setVisibility(View.GONE);
            CheckE.setVisibility(View.GONE);
            CheckF.setVisibility(View.GONE);

        }else if(num==3){
            CheckA.setVisibility(View.VISIBLE);
            CheckB.setVisibility(View.VISIBLE);
            CheckC.setVisibility(View.VISIBLE);
            CheckD.setVisibility(View.GONE);
            CheckE.setVisibility(View.GONE);
            CheckF.setVisibility(View.GONE);
        }else if(num==4){
            CheckA.setVisibility(View.VISIBLE);
            CheckB.setVisibility(View.VISIBLE);
            CheckC.setVisibility(View.VISIBLE);
            CheckD.setVisibility(View.VISIBLE);
            CheckE.setVisibility(View.GONE);
            CheckF.setVisibility(View.GONE);
        }else if(num==5){
            CheckA.setVisibility(View.VISIBLE);
            CheckB.setVisibility(View.VISIBLE);
            CheckC.setVisibility(View.VISIBLE);
            CheckD.setVisibility(View.VISIBLE);
            CheckE.setVisibility(View.VISIBLE);
            CheckF.setVisibility(View.GONE);
        }else {
            CheckA.setVisibility(View.VISIBLE);
            CheckB.setVisibility(View.VISIBLE);
            CheckC.setVisibility(View.VISIBLE);
            CheckD.setVisibility(View.VISIBLE);
            CheckE.setVisibility(View.VISIBLE);
            CheckF.setVisibility(View.VISIBLE);
        }
    }

     /**
      * Example: B and F checked gives ",B,F", and none checked gives "". Feeding the result to
      * Check_Opt reproduces the same checks.
      */
     public String Opt_Val( CheckBox CheckA,CheckBox CheckB,CheckBox CheckC,CheckBox CheckD,CheckBox CheckE,CheckBox CheckF){

        String str="";
        if (CheckA.isChecked()){
         str=",A";
        }
        if (CheckB.isChecked()){
         str=str+",B";
        }
        if (CheckC.isChecked()){
         str=str+",C";
        }
        if (CheckD.isChecked()){
         str=str+",D";
        }
        if (CheckE.isChecked()){
         str=str+",E";
        }
        if (CheckF.isChecked()){
         str=str+",F";
        }
        return str;
    }

}
