package com.mivalio.models.CustomerWalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the wallet screen: the current balance and that page's transactions, newest first.
 */
public class WalletHistory {
    @SerializedName("wallet_balance") @Expose private double walletBalance;
    @SerializedName("transactions") @Expose private ArrayList<DataItem> transactions = new ArrayList<>();

    public double getWalletBalance() { return walletBalance; }
    public ArrayList<DataItem> getTransactions() { return transactions; }
}
