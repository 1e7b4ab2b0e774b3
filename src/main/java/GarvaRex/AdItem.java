/*
 * Describes one ad entry with a name, numeric id, weight, unit string, load delay in seconds, show
 * delay in minutes and a platform cache type. Gson fills it through the no-argument constructor.
 * The other constructors set their fields through the setters, and any field they leave out keeps
 * its initializer. The cache-type getter maps 0 to the default 100001.
 */
package GarvaRex;

import com.google.gson.annotations.SerializedName;

public class AdItem {
    @SerializedName("name")
    private String name = null;
    @SerializedName("id")
    private int id = 0;
    @SerializedName("weight")
    private int weight = 0;
    @SerializedName("unit")
    private String unit = null;
    @SerializedName("loadDelaySec")
    private int loadDelaySec = 0;
    /**
     * The JSON key "showDelayMin" differs from the field name. The type is double, so fractional
     * minutes such as 0.5 are kept.
     */
    @SerializedName("showDelayMin")
    private double showDelayMinute = 0;
    /**
     * Default used when "platform_cache_type" is absent from the JSON.
     */
    @SerializedName("platform_cache_type")
    private int platformCacheType = 100001;

    /**
     * Gson uses this constructor, so the defaults in the field initializers survive for keys
     * missing from the JSON.
     */
    public AdItem() {
    }

    public AdItem(String name, int id, int weight, String unit) {
        this.setName(name);
        this.setId(id);
        this.setWeight(weight);
        this.setUnit(unit);
    }

    public AdItem(String name, int id, int weight, String unit, int loadDelaySec) {
        this.setName(name);
        this.setId(id);
        this.setWeight(weight);
        this.setUnit(unit);
        this.setLoadDelaySec(loadDelaySec);
    }

    public AdItem(String name, int id, int weight, String unit, int loadDelaySec,double showDelayMin) {
        this.setName(name);
        this.setId(id);
        this.setWeight(weight);
        this.setUnit(unit);
        this.setLoadDelaySec(loadDelaySec);
        this.setShowDelayMinute(showDelayMin);

    }

    /**
     * Differs from the constructor above only in the type of its last parameter. An int argument
     * selects this one, so new AdItem("a", 1, 1, "u", 0, 5) sets the platform cache type to 5,
     * while passing 5.0 selects the show-delay overload instead.
     */
    public AdItem(String name, int id, int weight, String unit, int loadDelaySec, int platformCacheType) {
        this.setName(name);
        this.setId(id);
        this.setWeight(weight);
        this.setUnit(unit);
        this.setLoadDelaySec(loadDelaySec);
        this.setPlatformCacheType(platformCacheType);
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public int getLoadDelaySec() {
        return loadDelaySec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoadDelaySec(int loadDelaySec) {
        this.loadDelaySec = loadDelaySec;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlatformCacheType() {
        // A stored 0, whether from JSON or from the setter, reads as 100001. Every other value,
        // negatives included, is returned unchanged.
        return platformCacheType == 0 ? 100001 : platformCacheType;
    }

    public int getWeight() {
        return weight;
    }

    public void setShowDelayMinute(double showDelayMinute) {
        this.showDelayMinute = showDelayMinute;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setPlatformCacheType(int platformCacheType) {
        this.platformCacheType = platformCacheType;
    }

    public double getShowDelayMinute() {
        return showDelayMinute;
    }
}
