/*
 * Plain data holder for one ordered entry: a name, a group colour, an order number, a board id and
 * a test flag. Each is exposed through a getter and a setter with no checks.
 */
package com.Mivinex.neetaiimspreparation.models;

public class LptOrders {

    /**
     * The test flag is an int, not a boolean. On a new object it reads 0, as do the other int
     * fields until they are set.
     */
    private int isTest;
    private String lptGroupColor;
    private String lptName;
    private int lptOrder;
    private int productBoardId;

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public int getLptOrder() {
        return lptOrder;
    }

    public void setLptOrder(int lptOrder) {
        this.lptOrder = lptOrder;
    }

    public String getLptName() {
        return lptName;
    }

    public void setLptName(String lptName) {
        this.lptName = lptName;
    }

    public String getLptGroupColor() {
        return lptGroupColor;
    }

    public void setLptGroupColor(String lptGroupColor) {
        this.lptGroupColor = lptGroupColor;
    }

    public int getProductBoardId() {
        return productBoardId;
    }

    public void setProductBoardId(int productBoardId) {
        this.productBoardId = productBoardId;
    }

}
