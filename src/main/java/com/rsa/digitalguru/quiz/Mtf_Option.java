/*
 * Drives an eight-row layout, rows A to H, and turns checkbox state into a short answer string and
 * back. Opt_Val walks boxes A to H and builds a comma-led letter list such as ",A,C". Check_Opt
 * takes such a list and sets each box on or off by whether its letter occurs in it, so the two
 * round-trip. Chk_Num_Ans shows the first num rows, hides the rest, and fills each visible row's
 * two labels through Opt_sub, which splits a stored value around "==" and returns one trimmed
 * side. The class holds no fields, so the calls need no fixed order.
 */
package com.rsa.digitalguru.quiz;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class Mtf_Option {

    /**
     * The constructor does nothing, and an instance carries no state between calls.
     */
    public Mtf_Option(Context con){

    }
     /**
      * Each of the eight boxes is set explicitly, checked or cleared, so state left from an
      * earlier question never survives. The test is a plain, case-sensitive substring search:
      * ",A,C" checks A and C and clears B and D to H, while "a" checks nothing. A null opt throws
      * NullPointerException at the first indexOf. Any letter A to H anywhere in the text counts,
      * with or without commas.
      */
     public void Check_Opt(CheckBox CheckA,CheckBox CheckB,CheckBox CheckC,CheckBox CheckD,CheckBox CheckE,CheckBox CheckF,CheckBox CheckG,CheckBox CheckH,String opt){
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
        if(opt.indexOf("G")>=0)
        {
            CheckG.setChecked(true);
        }else{
            CheckG.setChecked(false);
        }
        if(opt.indexOf("H")>=0)
        {
            CheckH.setChecked(true);
        }else{
            CheckH.setChecked(false);
        }
    }

     /**
      * Rows are index-aligned: row A shows optionModels.get(0) and ansModels.get(0), row B shows
      * index 1, and so on. Both lists need at least num entries, or eight when the final branch
      * runs, or get throws IndexOutOfBoundsException. Labels in hidden rows are left unchanged, so
      * they keep text from any earlier call.
      */
     public void Chk_Num_Ans(LinearLayout optionA,LinearLayout optionB, LinearLayout optionC, LinearLayout optionD, LinearLayout optionE, LinearLayout optionF, LinearLayout optionG, LinearLayout optionH,   TextView OPtionATV,TextView OPtionBTV,TextView OPtionCTV,TextView OPtionDTV,TextView OPtionETV,TextView OPtionFTV,TextView OPtionGTV,TextView OPtionHTV, TextView ResultATV,TextView ResultBTV,TextView ResultCTV,TextView ResultDTV,TextView ResultETV,TextView ResultFTV,TextView ResultGTV,TextView ResultHTV,final List<Opt_model> optionModels, final List<Opt_model> ansModels, int num){
        // Values 2 to 7 each show exactly that many leading rows. Any other num, including 0, 1, 8
        // or more, falls to the last branch, which shows all eight rows.
        if(num==2){
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.GONE);
            optionD.setVisibility(View.GONE);
            optionE.setVisibility(View.GONE);
            optionF.setVisibility(View.GONE);
            optionG.setVisibility(View.GONE);
            optionH.setVisibility(View.GONE);
            // Left labels take the part before "==" from the option list; for example, an optVal
            // of "Paris == France" shows "Paris".
            OPtionATV.setText(Opt_sub(optionModels.get(0).getOptVal(),0));
            OPtionBTV.setText(Opt_sub(optionModels.get(1).getOptVal(),0));
            // Right labels take the part after "==" from the answer list, so "Paris == France"
            // shows "France". The part before "==" in an answer value is never shown. An answer
            // value without "==" makes Opt_sub throw.
            ResultATV.setText(Opt_sub(ansModels.get(0).getOptVal(),1));
            ResultBTV.setText(Opt_sub(ansModels.get(1).getOptVal(),1));
        }else if(num==3){
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.GONE);
            optionE.setVisibility(View.GONE);
            optionF.setVisibility(View.GONE);
            optionG.setVisibility(View.GONE);
            optionH.setVisibility(View.GONE);
            OPtionATV.setText(Opt_sub(optionModels.get(0).getOptVal(),0));
            OPtionBTV.setText(Opt_sub(optionModels.get(1).getOptVal(),0));
            OPtionCTV.setText(Opt_sub(optionModels.get(2).getOptVal(),0));
            ResultATV.setText(Opt_sub(ansModels.get(0).getOptVal(),1));
            ResultBTV.setText(Opt_sub(ansModels.get(1).getOptVal(),1));
            ResultCTV.setText(Opt_sub(ansModels.get(2).getOptVal(),1));
        }else if(num==4){
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.VISIBLE);
            optionE.setVisibility(View.GONE);
            optionF.setVisibility(View.GONE);
            optionG.setVisibility(View.GONE);
            optionH.setVisibility(View.GONE);
            OPtionATV.setText(Opt_sub(optionModels.get(0).getOptVal(),0));
            OPtionBTV.setText(Opt_sub(optionModels.get(1).getOptVal(),0));
            OPtionCTV.setText(Opt_sub(optionModels.get(2).getOptVal(),0));
            OPtionDTV.setText(Opt_sub(optionModels.get(3).getOptVal(),0));
            ResultATV.setText(Opt_sub(ansModels.get(0).getOptVal(),1));
            ResultBTV.setText(Opt_sub(ansModels.get(1).getOptVal(),1));
            ResultCTV.setText(Opt_sub(ansModels.get(2).getOptVal(),1));
            ResultDTV.setText(Opt_sub(ansModels.get(3).getOptVal(),1));
        }else if(num==5){
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.VISIBLE);
            optionE.setVisibility(View.VISIBLE);
            optionF.setVisibility(View.GONE);
            optionG.setVisibility(View.GONE);
            optionH.setVisibility(View.GONE);
            OPtionATV.setText(Opt_sub(optionModels.get(0).getOptVal(),0));
            OPtionBTV.setText(Opt_sub(optionModels.get(1).getOptVal(),0));
            OPtionCTV.setText(Opt_sub(optionModels.get(2).getOptVal(),0));
            OPtionDTV.setText(Opt_sub(optionModels.get(3).getOptVal(),0));
            OPtionETV.setText(Opt_sub(optionModels.get(4).getOptVal(),0));
            ResultATV.setText(Opt_sub(ansModels.get(0).getOptVal(),1));
            ResultBTV.setText(Opt_sub(ansModels.get(1).getOptVal(),1));
            ResultCTV.setText(Opt_sub(ansModels.get(2).getOptVal(),1));
            ResultDTV.setText(Opt_sub(ansModels.get(3).getOptVal(),1));
            ResultETV.setText(Opt_sub(ansModels.get(4).getOptVal(),1));
        }else if(num==6){
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.VISIBLE);
            optionE.setVisibility(View.VISIBLE);
            optionF.setVisibility(View.VISIBLE);
            optionG.setVisibility(View.GONE);
            optionH.setVisibility(View.GONE);
            OPtionATV.setText(Opt_sub(optionModels.get(0).getOptVal(),0));
            OPtionBTV.setText(Opt_sub(optionModels.get(1).getOptVal(),0));
            OPtionCTV.setText(Opt_sub(optionModels.get(2).getOptVal(),0));
            OPtionDTV.setText(Opt_sub(optionModels.get(3).getOptVal(),0));
            OPtionETV.setText(Opt_sub(optionModels.get(4).getOptVal(),0));
            OPtionFTV.setText(Opt_sub(optionModels.get(5).getOptVal(),0));
            ResultATV.setText(Opt_sub(ansModels.get(0).getOptVal(),1));
            ResultBTV.setText(Opt_sub(ansModels.get(1).getOptVal(),1));
            ResultCTV.setText(Opt_sub(ansModels.get(2).getOptVal(),1));
            ResultDTV.setText(Opt_sub(ansModels.get(3).getOptVal(),1));
            ResultETV.setText(Opt_sub(ansModels.get(4).getOptVal(),1));
            ResultFTV.setText(Opt_sub(ansModels.get(5).getOptVal(),1));
        }else if(num==7){
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.VISIBLE);
            optionE.setVisibility(View.VISIBLE);
            optionF.setVisibility(View.VISIBLE);
            optionG.setVisibility(View.VISIBLE);
            optionH.setVisibility(View.GONE);
            OPtionATV.setText(Opt_sub(optionModels.get(0).getOptVal(),0));
            OPtionBTV.setText(Opt_sub(optionModels.get(1).getOptVal(),0));
            OPtionCTV.setText(Opt_sub(optionModels.get(2).getOptVal(),0));
            OPtionDTV.setText(Opt_sub(optionModels.get(3).getOptVal(),0));
            OPtionETV.setText(Opt_sub(optionModels.get(4).getOptVal(),0));
            OPtionFTV.setText(Opt_sub(optionModels.get(5).getOptVal(),0));
            OPtionGTV.setText(Opt_sub(optionModels.get(6).getOptVal(),0));
            ResultATV.setText(Opt_sub(ansModels.get(0).getOptVal(),1));
            ResultBTV.setText(Opt_sub(ansModels.get(1).getOptVal(),1));
            ResultCTV.setText(Opt_sub(ansModels.get(2).getOptVal(),1));
            ResultDTV.setText(Opt_sub(ansModels.get(3).getOptVal(),1));
            ResultETV.setText(Opt_sub(ansModels.get(4).getOptVal(),1));
            ResultFTV.setText(Opt_sub(ansModels.get(5).getOptVal(),1));
            ResultGTV.setText(Opt_sub(ansModels.get(6).getOptVal(),1));
        }else {
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.VISIBLE);
            optionE.setVisibility(View.VISIBLE);
            optionF.setVisibility(View.VISIBLE);
            optionG.setVisibility(View.VISIBLE);
            optionH.setVisibility(View.VISIBLE);
            OPtionATV.setText(Opt_sub(optionModels.get(0).getOptVal(),0));
            OPtionBTV.setText(Opt_sub(optionModels.get(1).getOptVal(),0));
            OPtionCTV.setText(Opt_sub(optionModels.get(2).getOptVal(),0));
            OPtionDTV.setText(Opt_sub(optionModels.get(3).getOptVal(),0));
            OPtionETV.setText(Opt_sub(optionModels.get(4).getOptVal(),0));
            OPtionFTV.setText(Opt_sub(optionModels.get(5).getOptVal(),0));
            OPtionGTV.setText(Opt_sub(optionModels.get(6).getOptVal(),0));
            OPtionHTV.setText(Opt_sub(optionModels.get(7).getOptVal(),0));
            ResultATV.setText(Opt_sub(ansModels.get(0).getOptVal(),1));
            ResultBTV.setText(Opt_sub(ansModels.get(1).getOptVal(),1));
            ResultCTV.setText(Opt_sub(ansModels.get(2).getOptVal(),1));
            ResultDTV.setText(Opt_sub(ansModels.get(3).getOptVal(),1));
            ResultETV.setText(Opt_sub(ansModels.get(4).getOptVal(),1));
            ResultFTV.setText(Opt_sub(ansModels.get(5).getOptVal(),1));
            ResultGTV.setText(Opt_sub(ansModels.get(6).getOptVal(),1));
            ResultHTV.setText(Opt_sub(ansModels.get(7).getOptVal(),1));
        }

    }
     /**
      * Boxes are read in fixed order A to H, and each checked one appends a comma plus its letter,
      * so a non-empty result always starts with a comma. Example: A, C and H checked gives
      * ",A,C,H", and nothing checked gives "". Passing the result to Check_Opt restores the same
      * boxes.
      */
     public String Opt_Val( CheckBox CheckA,CheckBox CheckB,CheckBox CheckC,CheckBox CheckD,CheckBox CheckE,CheckBox CheckF,CheckBox CheckG,CheckBox CheckH){

        String str="";
        if (CheckA.isChecked()){
         // Plain assignment instead of appending gives the same result here, because str is still
         // empty when A is tested.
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
        if (CheckG.isChecked()){
         str=str+",G";
        }
        if (CheckH.isChecked()){
         str=str+",H";
        }
        return str;
    }
     // Option text is stored as "option==answer"; num 0 picks the option part, otherwise the answer part
     public String Opt_sub(String str,int num){
        String a=str;
        // split takes a regular expression, but "==" has no special characters, so it matches
        // literally. Trailing empty pieces are dropped: "X==" yields just ["X"], "==Y" yields ["",
        // "Y"], and "a==b==c" yields three pieces, of which only the first two can be returned.
        String[] split=a.split("==");
        if(num==0){
            // trim removes surrounding spaces, so "Paris == France" gives "Paris". With no "==" at
            // all, split[0] is the whole string.
            return split[0].trim();
        }else{
            // Any num other than 0, such as 1 or -1, picks index 1. That throws
            // ArrayIndexOutOfBoundsException when the value had no "==" or nothing after it.
            return split[1].trim();
        }
    }

}
