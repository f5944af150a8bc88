/*
 * Plain data holder for one course plan awaiting feedback, read only through its getters.
 */
package com.rsa.digitalguru.Participant_Feedback;

/**
 * One course plan awaiting the participant's feedback, as sent by getParticipantFeedback; Gson
 * fills it by field name, so the names must equal the JSON keys.
 */
public class ParticipantFeed_Model {

    /**
     * Ids are 0 when their key is absent, and the dates stay strings exactly as sent.
     */
    private int ccp_id;
    private int plan_id;
    private String title;
    private String start_date;
    private String end_date;

    public int getCcp_id() {
        return ccp_id;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
