/*
 * Wraps a Jackson ObjectNode so it is read from and written as that node directly, with equality
 * based on node content.
 */
package RenreRia;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

@Deprecated
public class JsonSchema {
  private final ObjectNode schema;
  
  @JsonCreator
  public JsonSchema(ObjectNode paramObjectNode) {
    this.schema = paramObjectNode;
  }
  
  /**
   * Builds a fresh {"type":"any"} node on every call, so callers may modify it freely.
   */
  public static JsonNode getDefaultSchemaNode() {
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
    if (!(paramObject instanceof JsonSchema))
      return false; 
    ObjectNode schemaNode = this.schema;
    // A null node equals only another null node; hashCode and toString below expect a non-null
    // node.
    return (schemaNode == null) ? ((((JsonSchema)paramObject).schema == null)) : schemaNode.equals(((JsonSchema)paramObject).schema);
  }
  
  @JsonValue
  public ObjectNode getSchemaNode() {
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
