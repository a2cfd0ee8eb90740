/*
 * Holds one question-and-answer pair with its id and passes it between Android components as a
 * Parcelable. writeToParcel writes id, question and answer in that order, and the Parcel
 * constructor, called through CREATOR, reads the three strings back in the same order. Getters
 * return exactly what was stored, so an unset field reads as null.
 */
package com.telrivex.artproject.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One FAQ entry of the help screen. The entry with id "1" is shown expanded.
 */
public class HelpFAQData implements Parcelable {

    String id, question, answer;

    public HelpFAQData() {
    }

    public HelpFAQData(String id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected HelpFAQData(Parcel in) {
        id = in.readString();
        question = in.readString();
        answer = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds a HelpFAQData from a
     * Parcel; newArray returns an array of nulls of the given size.
     */
    public static final Creator<HelpFAQData> CREATOR = new Creator<HelpFAQData>() {
        @Override
        public HelpFAQData createFromParcel(Parcel in) {
            return new HelpFAQData(in);
        }

        @Override
        public HelpFAQData[] newArray(int size) {
            return new HelpFAQData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters: moving answer before question here alone would swap the two texts on
        // the receiving side.
        dest.writeString(id);
        dest.writeString(question);
        dest.writeString(answer);
    }
}
