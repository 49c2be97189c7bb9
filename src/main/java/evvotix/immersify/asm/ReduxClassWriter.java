/*
 * Gives ASM common superclasses from a fixed table for use when frames are recomputed. A static
 * SuperClassMap holds, for each listed class, a list of superclasses in the order they were
 * registered. getCommonSuperClass fetches both lists and picks the shared entry whose two
 * positions add up to the least. If no entry is shared, it prints a message and answers
 * java/lang/Object. The table is filled once in a static block and holds a single mapping.
 */
package evvotix.immersify.asm;

import java.util.ArrayList;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

public class ReduxClassWriter extends ClassWriter {
	static SuperClassMap superClassMap = new SuperClassMap();

    static String OCLASS_MODEL_CHEST = "bbd";
	
	static String OCLASS_MODEL_BASE = "bbo";
	static String DCLASS_MODEL_BASE = "net/minecraft/client/model/ModelBase";

	static {
		// Runs after superClassMap's initializer because it appears later in the class, so the map
		// already exists; list order matters, since getCommonSuperClass treats earlier entries as
		// closer.
		superClassMap.addSuperClassMapping(OCLASS_MODEL_CHEST, OCLASS_MODEL_BASE, DCLASS_MODEL_BASE);
	}

	public ReduxClassWriter(int flags) {
        super(flags);
    }
    public ReduxClassWriter(ClassReader classReader, int flags) {
        super(classReader, flags);
    }
    
	@Override
    protected String getCommonSuperClass(final String type1, final String type2) {
        // A type is never in its own list, and a type with no mapping gets an empty array, which
        // leads straight to the Object fallback.
        String[] type1Supers = superClassMap.getSuperClasses(type1);
        String[] type2Supers = superClassMap.getSuperClasses(type2);
        
        int bestMatchNum = Integer.MAX_VALUE;
        String bestMatch = null;
        for (int i = 0; i < type1Supers.length; i++) {
        	for (int j = 0; j < type2Supers.length; j++) {
        		if (type1Supers[i].equals(type2Supers[j])) {
        			// Example: with both types bbd, both lists are [bbo, ModelBase]; the first
        			// pair matches at i=0, j=0, sum 0, so bbo is chosen. The strict < keeps the
        			// first pair found when sums tie.
        			int thisMatchNum = i + j;
        			if (thisMatchNum < bestMatchNum) {
        				bestMatchNum = thisMatchNum;
        				bestMatch = type1Supers[i];
        			}
        		}
        	}
        }
        if (bestMatch != null) {
        	return bestMatch;
        }
        
        System.out.println("Redux Class Loader could not find the common superclass of " + type1
                + " and " + type2 + ".");

        return "java/lang/Object";
    }
	
	private static class SuperClassMap {
		private ArrayList<MultipleMap<String, String>> superClassesMap;
		public SuperClassMap() {
			superClassesMap = new ArrayList<MultipleMap<String, String>>();
		}
		
		public void addSuperClassMapping(String className, String... superClasses) {
			this.superClassesMap.add(new MultipleMap<String, String>(className, superClasses));
		}
    	
        /**
         * Collects the values of every mapping whose key equals className in insertion order, so
         * registering one class twice concatenates its lists.
         */
        public String[] getSuperClasses(String className) {
        	ArrayList<String> superClasses = new ArrayList<String>();
        	for (MultipleMap<String, String> mapping: this.superClassesMap) {
        		if (mapping.keysMatch(className)) {
        			String[] mapValues = mapping.getValues();
        			for (String value: mapValues) {
        				superClasses.add(value);
        			}
        		}
        	}
            return superClasses.toArray(new String[0]);
        }
        
        /**
         * One key paired with an array of values; lookups go by linear scan in getSuperClasses,
         * not by hashing.
         */
        private class MultipleMap<K, V> {
        	private K key;
        	private V[] values;
        	
        	public MultipleMap(K key, V... values) {
        		this.key = key;
        		this.values = values;
        	}
        	
        	public boolean keysMatch(K otherKey) {
        		return this.key.equals(otherKey);
        	}
        	
        	public V[] getValues() {
        		return this.values;
        	}
        }
	}
}
