package RenreRia;

import com.fasterxml.jackson.databind.FieldFolateVariations_2;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SockSisterDiscontinuity_2;

import java.lang.reflect.Type;

/**
 * Both methods return a FieldFolateVariations_2 for the given Type and may throw
 * JsonMappingException; the first also takes a flag.
 */
public interface FocusHyphenDissenting_2 {
    public FieldFolateVariations_2 IoAcceptSimplified(SockSisterDiscontinuity_2 paramSockSisterDiscontinuity, Type paramType, boolean paramBoolean) throws JsonMappingException;
    
    public FieldFolateVariations_2 PriceCoursePremature(SockSisterDiscontinuity_2 paramSockSisterDiscontinuity, Type paramType) throws JsonMappingException;
}
