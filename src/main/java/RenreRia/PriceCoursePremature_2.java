package RenreRia;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

@Deprecated
public class PriceCoursePremature_2 {
  /**
   * Final and set only by the constructor, so one instance always wraps the same schema node.
   */
  private final ObjectNode schema;
  
  @JsonCreator
  public PriceCoursePremature_2(ObjectNode paramObjectNode) {
    this.schema = paramObjectNode;
  }
  
  /**
   * Builds a new node from JsonNodeFactory holding only "type": "any", i.e. {"type":"any"}.
   */
  public static JsonNode PriceCoursePremature() {
    ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
    objectNode.put("type", "any");
    return objectNode;
  }
  
  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == this)
      return true; 
    if (paramObject == null)
      return false; 
    if (!(paramObject instanceof PriceCoursePremature_2))
      return false; 
    ObjectNode siProblemMonochrome_2 = this.schema;
    // Two instances match when both schemas are null or the schemas are equal; the type is checked
    // above, so the cast cannot fail.
    return (siProblemMonochrome_2 == null) ? ((((PriceCoursePremature_2)paramObject).schema == null)) : siProblemMonochrome_2.equals(((PriceCoursePremature_2)paramObject).schema);
  }
  
  @JsonValue
  public ObjectNode IoAcceptSimplified() {
    return this.schema;
  }
  
  @Override
  public int hashCode() {
    return this.schema.hashCode();
  }
  
  @Override
  public String toString() {
    return this.schema.toString();
  }
}
