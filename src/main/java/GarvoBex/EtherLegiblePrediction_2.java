package GarvoBex;

/**
 * Callback that receives three int values, named as months.
 */
public interface EtherLegiblePrediction_2 {
    void PriceCoursePremature(int iMonth1, int iMonth2, int iMonth3);
}
