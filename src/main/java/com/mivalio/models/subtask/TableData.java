/*
 * Groups a table's columns, rows and sub-headings as Gson reads them, with each row a BodyList of
 * Body cells.
 */
package com.mivalio.models.subtask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of a Table custom field: its columns (head) and rows (body).
 */
public class TableData {
    @SerializedName("head") @Expose private List<Head> head;
    /**
     * Typed as ArrayList of BodyList, so setBody needs that concrete type. All three lists have no
     * initialiser and are null when their key is absent.
     */
    @SerializedName("body") @Expose private ArrayList<BodyList> body;
    @SerializedName("sub_head") @Expose private List<SubHead> subHead;

    public List<Head> getHead() { return head; }
    public ArrayList<BodyList> getBody() { return body; }
    public void setBody(ArrayList<BodyList> body) { this.body = body; }
    public List<SubHead> getSubHead() { return subHead; }
    public void setSubHead(List<SubHead> subHead) { this.subHead = subHead; }
}
