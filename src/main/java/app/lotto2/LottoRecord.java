package app.lotto2;

/**
 * One saved number set of the NumberMgr table as the manage tab lists it (NumberManageFragment).
 * index is the row's list position, selected is its tick in selection mode; the sums and scores
 * are kept as the text read from the table and are handed on to ManageInfo as extras.
 */
public final class LottoRecord {
    public int index;
    public int num1;
    public int num2;
    public int num3;
    public int num4;
    public int num5;
    public int num6;
    public String date;
    public String type;
    public String aiScore;
    public String aiScore2;
    public String oddEven;
    public String sum;
    public String group1;
    public String group2;
    public String digit1;
    public String digit2;
    public boolean selected;
}
