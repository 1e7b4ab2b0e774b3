package RenreRia;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.lang.reflect.Type;

/**
 * Both methods return a JsonNode for the given Type and may throw
 * JsonMappingException; the first also takes a flag.
 */
public interface SchemaAware {
    public JsonNode getSchema(SerializerProvider paramSockSisterDiscontinuity, Type paramType, boolean paramBoolean) throws JsonMappingException;
    
    public JsonNode getSchema(SerializerProvider paramSockSisterDiscontinuity, Type paramType) throws JsonMappingException;
}
