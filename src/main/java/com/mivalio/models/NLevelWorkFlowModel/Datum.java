/*
 * Gson model of one category node of the N-level tree. It holds the catalogue id, the parent it
 * hangs under, the name, how the node is drawn, and the user and delivery options it carries.
 * Every value is read-only once parsed.
 */
package com.mivalio.models.NLevelWorkFlowModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivalio.models.LayoutData;
import com.mivalio.models.userdata.UserOptions;

/**
 * One category of the N-level catalogue tree. isDummy null or non-zero marks a placeholder.
 */
public class Datum {
    @SerializedName("catalogue_id") @Expose private int catalogueId;
    /**
     * Integer, so a category sent without parent_category_id reads null, while catalogueId and
     * layoutType read 0.
     */
    @SerializedName("parent_category_id") @Expose private Integer parentCategoryId;
    @SerializedName("is_dummy") @Expose private Integer isDummy;
    @SerializedName("name") @Expose private String name;
    @SerializedName("layout_type") @Expose private int layoutType;
    /**
     * Starts as an empty LayoutData, so getLayoutData is not null when the JSON has no
     * layout_data.
     */
    @SerializedName("layout_data") @Expose private LayoutData layoutData = new LayoutData();
    /**
     * Both option fields use the same UserOptions type, and each stays null when its key is
     * absent.
     */
    @SerializedName("user_options") @Expose private UserOptions userOptions;
    @SerializedName("delivery_options") @Expose private UserOptions deliveryOptions;

    public int getCatalogueId() { return catalogueId; }
    public Integer getParentCategoryId() { return parentCategoryId; }
    public Integer getIsDummy() { return isDummy; }
    public String getName() { return name; }
    public int getLayoutType() { return layoutType; }
    public LayoutData getLayoutData() { return layoutData; }
    public UserOptions getUserOptions() { return userOptions; }
    public UserOptions getDeliveryOptions() { return deliveryOptions; }
}
