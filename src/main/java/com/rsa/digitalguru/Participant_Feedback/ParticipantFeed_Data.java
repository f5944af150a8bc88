/*
 * Holds the list of feedback rows that Gson fills from the server's data object under the result
 * key.
 */
package com.rsa.digitalguru.Participant_Feedback;

import java.util.ArrayList;

public class ParticipantFeed_Data {


  private ArrayList<ParticipantFeed_Model> result;

    public ArrayList<ParticipantFeed_Model> getResult() {
        return result;
    }

    public void setResult(ArrayList<ParticipantFeed_Model> result) {
        this.result = result;
    }
}
