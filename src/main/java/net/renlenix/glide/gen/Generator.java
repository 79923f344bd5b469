/*
 * Reads an XML model description with SAX and writes Java source files for the enums, relation
 * types and entities it describes. main builds a Generator with the output directory, then the
 * parser feeds this handler's callbacks, which record each described item in maps keyed by name
 * while a stack and the current* fields track which element is open. Text between tags is gathered
 * and attached as javadoc to the element it belongs to. After parsing ends, create writes every
 * enum, then every relation type, then every entity. Each entity also gets navigation methods for
 * each relation whose from or to names it.
 */
package net.renlenix.glide.gen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.renlenix.glide.gen.internal.GeneratorContainer;
import net.renlenix.glide.gen.internal.GeneratorElement;
import net.renlenix.glide.gen.internal.GeneratorEntity;
import net.renlenix.glide.gen.internal.GeneratorEnum;
import net.renlenix.glide.gen.internal.GeneratorField;
import net.renlenix.glide.gen.internal.GeneratorPackage;
import net.renlenix.glide.gen.internal.GeneratorRelation;
import net.renlenix.glide.gen.internal.GeneratorRelationType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects the model during parsing and later emits the source files; the maps
 * must be filled by a full parse before create reads them.
 */
public class Generator extends DefaultHandler
{
	private SAXParser parser;
	/**
	 * Items keyed by their name attribute; a second item with the same name replaces the first,
	 * and the file order follows HashMap iteration.
	 */
	private Map<String, GeneratorEntity> generatorEntities = new HashMap<String, GeneratorEntity>();
	private Map<String, GeneratorEnum> generatorEnums = new HashMap<String, GeneratorEnum>();
	private Map<String, GeneratorRelation> generatorRelations = new HashMap<String, GeneratorRelation>();
	private Map<String, GeneratorRelationType> generatorRelationTypes = new HashMap<String, GeneratorRelationType>();
	/**
	 * One entry per open XML element, including null for unrecognised tags, so each endElement pop
	 * matches the push of its startElement.
	 */
	private Stack<GeneratorElement> generatorElements = new Stack<GeneratorElement>();
	private String outPath;
	
	/**
	 * Set while an enum, entity or relation type element is open and cleared when it closes, so
	 * nested tags such as constant and field know their owner.
	 */
	GeneratorEnum currentEnum = null;
	GeneratorEntity currentEntity = null;
	GeneratorRelationType currentRelationType = null;
	
	/**
	 * Package of the enclosing package element, given to every enum, entity and relation type
	 * started inside it; null outside any package.
	 */
	private GeneratorPackage currentPackage = null;
	/**
	 * Text gathered since the last tag; SAX may deliver one text run in several chunks, so chunks
	 * are appended rather than replaced.
	 */
	private String characters = "";
	
	/**
	 * Top of the element stack, which receives the gathered text as javadoc when a child element
	 * starts.
	 */
	private GeneratorElement currentElement;

	/**
	 * Constructor.
	 * 
	 * @param path the output path
	 * @throws SAXException the SAX exception
	 */
	private Generator(String path) throws SAXException {
		outPath = path;
		
		SAXParserFactory spfac = SAXParserFactory.newInstance();
		
		try {
			// do not resolve external entities or DTDs
			spfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// An unrecognised or unsupported feature makes setFeature throw a SAX exception, which
			// leaves the constructor unchanged.
			spfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser = spfac.newSAXParser();
		} catch (ParserConfigurationException e) {
			// Wrapped so the constructor only throws SAXException, which main already handles.
			throw new SAXException(e);
		}
	}

	/**
	 * The main.
	 *
	 * @param args the args
	 */
	public static void main(String[] args)
	{
		// Expects exactly the output directory first and the description file second.
		if (args.length == 2)
		{
			try
			{
				System.out.println("Generating in " + args[0] + " from " + args[1]);
				Generator generator = new Generator(args[0]);
				// parse drives startElement, characters and endElement on this same object, and it
				// must finish before create, which only reads the filled maps.
				generator.parser.parse(args[1], generator);

				generator.create();
			} catch (IOException e)
			{
				// Failures are printed rather than rethrown; files written before an I/O failure
				// in create stay on disk.
				e.printStackTrace();
			} catch (SAXException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			System.out.println("Usage : <program> <output path> <gerenator file>");
		}
	}

	/**
	 * Creates the generated classes.
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void create() throws IOException
	{
		// The three passes write separate files, so their order only decides which files exist if
		// a later pass fails.
		createEnums();
		createRelations();
		createEntities();
	}

	/**
	 * Creates the generated enums.
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void createEnums() throws IOException
	{
		for (GeneratorEnum enumerate : generatorEnums.values())
		{
			// Turns the name into a class name, e.g. "color" becomes "Color"; an empty name makes
			// substring throw.
			String className = setFirstUppercase(enumerate.getName());
			GeneratorPackage pack = enumerate.getPackage();

			// The package subdirectory is joined directly to the class name, so the file is placed
			// inside it only if that string ends with a separator; without a package, e.g. outPath
			// "out" and name "color", the result is out/src/Color.java.
			String path = outPath + "/src/" + (pack == null ? "" : pack.getPackageSubDir());
			File dir = new File(path);
			dir.mkdirs();
			// FileWriter replaces any existing file of that name.
			Writer writer = new FileWriter(path + className + ".java");
			
			if (pack != null)
			{
				writer.write("package " + pack.getPackage() + ";\r\n");
			}

			writer.write("/** " + enumerate.getJavadoc() + " */\r\n");
			writer.write("public enum " + className + "\r\n");
			writer.write("{\r\n");

			// The first constant is written with no separator, and each later one is prefixed by a
			// comma and line break; values A and B give "   A,\r\n   B".
			String prepend = "";
			for (String value : enumerate.getValues())
			{
				writer.write(prepend + "   " + value);
				if (prepend.isEmpty())
				{
					prepend = ",\r\n";
				}
			}
			
			writer.write("\r\n}\r\n");
			writer.close();
		}
	}

	/**
	 * Creates the generated relation types.
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void createRelations() throws IOException
	{
		for (GeneratorRelationType relation : generatorRelationTypes.values())
		{
			String className = setFirstUppercase(relation.getName());
			GeneratorPackage pack = relation.getPackage();

			String path = outPath + "/src/" + (pack == null ? "" : pack.getPackageSubDir());
			File dir = new File(path);
			dir.mkdirs();
			Writer writer = new FileWriter(path + className + ".java");
			
			if (pack != null)
			{
				writer.write("package " + pack.getPackage() + ";\r\n");
			}
			
			// A fixed import list is written whether or not the class uses each type.
			writer.write("import net.renlenix.glide.Relation;\r\n" + 
					"import net.renlenix.liteprops.StringProperty;\r\n" + 
					"import net.renlenix.liteprops.IntegerProperty;\r\n" + 
					"import net.renlenix.liteprops.LongProperty;\r\n" + 
					"import net.renlenix.liteprops.DoubleProperty;\r\n" + 
					"import net.renlenix.liteprops.FloatProperty;\r\n" + 
					"import net.renlenix.liteprops.BooleanProperty;\r\n" + 
					"import net.renlenix.liteprops.ObjectProperty;\r\n" + 
					"import net.renlenix.glide.OrderedRelation;\r\n" + 
					"\r\n");
			writer.write("/** " + relation.getJavadoc() + " */\r\n");
			// The superclass comes straight from the baseClass attribute of the relationtype
			// element.
			writer.write("public class " + className + " extends " + relation.getBaseClass() + "\r\n");
			writer.write("{\r\n");

			// Layout is the field declarations, then a public no-argument constructor, then the
			// accessors that read those same fields.
			setFields(writer, relation);

			writer.write("   /** Constructor. */\r\n");
			writer.write("   public " + className + "() {}\r\n\r\n");

			setAccessors(writer, relation);

			writer.write("}\r\n");
			writer.close();
		}
	}

	/**
	 * Creates the generated entities.
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void createEntities() throws IOException
	{
		for (GeneratorEntity entity : generatorEntities.values())
		{
			String className = setFirstUppercase(entity.getName());
			GeneratorPackage pack = entity.getPackage();

			String path = outPath + "/src/" + (pack == null ? "" : pack.getPackageSubDir());
			File dir = new File(path);
			dir.mkdirs();
			Writer writer = new FileWriter(path + className + ".java");
			
			if (pack != null)
			{
				writer.write("package " + pack.getPackage() + ";\r\n");
			}
			
			// Imports cover the types used by the relation methods written below, such as List,
			// Direction and GException.
			writer.write("import java.util.List;\r\n" +
					"import net.renlenix.glide.GException;\r\n" +
					"import net.renlenix.glide.Relation;\r\n" +
					"import net.renlenix.glide.OrderedRelation;\r\n" +
					"import net.renlenix.glide.Direction;\r\n" +
					"import net.renlenix.glide.Entity;\r\n" + 
					"import net.renlenix.liteprops.StringProperty;\r\n" + 
					"import net.renlenix.liteprops.IntegerProperty;\r\n" + 
					"import net.renlenix.liteprops.LongProperty;\r\n" + 
					"import net.renlenix.liteprops.DoubleProperty;\r\n" + 
					"import net.renlenix.liteprops.FloatProperty;\r\n" + 
					"import net.renlenix.liteprops.BooleanProperty;\r\n" + 
					"import net.renlenix.liteprops.ObjectProperty;\r\n" + 
					"\r\n" + 
					"\r\n");
			writer.write("/** " + entity.getJavadoc() + " */\r\n");
			// The superclass comes straight from the entity's baseClass attribute.
			writer.write("public class " + className + " extends "
					+ entity.getBaseClass() + "\r\n");
			writer.write("{\r\n");

			setFields(writer, entity);

			writer.write("\r\n   /** Constructor. */\r\n");
			writer.write("   public " + className + "() {}\r\n\r\n");

			setAccessors(writer, entity);
			
			// Every relation is checked against every entity; a relation whose from and to both
			// name this entity gets both the child-side and the parent-side methods.
			for (GeneratorRelation relation : generatorRelations.values())
			{
				// Names are compared exactly, so from and to must match the entity's class
				// attribute as written, including case.
				if (relation.getFrom().equals(entity.getName()) || relation.getTo().equals(entity.getName()))
				{
					writer.write("\n   /** -------------------------- " + 
							relation.getName() +
							" -------------------------- */\n");
				}
				if (relation.getFrom().equals(entity.getName()))
				{
					// CHILDREN or BOTH gives list-style child methods; any other value gives a
					// single-child getter and setter.
					if ((relation.getMultiple() == GeneratorRelation.Multiple.CHILDREN)
						|| (relation.getMultiple() == GeneratorRelation.Multiple.BOTH))
					{
						writer.write("\r\n   /** " + setFirstUppercase(relation.getName()) + 
								" children list property accessor. */\r\n");
						// For relation "owns" pointing to "car" this writes getOwnsCars(), which
						// asks the glider for the children under that relation name.
						writer.write("   public List<" + setFirstUppercase(relation.getTo()) + 
								"> get" + 
								setFirstUppercase(relation.getName()) + setFirstUppercase(relation.getTo()) +
								"s() throws GException {" +
								" return getGlider().getChildren(this, \""
								+ relation.getName() + "\"); }\r\n");
						// Ordered relations get an add that appends by passing Integer.MAX_VALUE
						// as the position and an insert that takes an explicit position; unordered
						// ones only get an add through createRelation.
						if (relation.getOrdered())
						{
							writer.write("\r\n   /** Adding a " + 
									setFirstUppercase(relation.getName()) + " to the list. */\r\n");
							writer.write("   public void add" + 
									setFirstUppercase(relation.getName()) + setFirstUppercase(relation.getTo()) + 
									"( " + setFirstUppercase(relation.getTo()) + " child) throws GException {" +
									" getGlider().createOrderedRelation(this, child, \"" + 
									relation.getName() + "\", Integer.MAX_VALUE);}\r\n");
							writer.write("\r\n   /** Insert a " + 
									setFirstUppercase(relation.getName()) + " in the list. */\r\n");
							writer.write("   public void insert" + 
									setFirstUppercase(relation.getName()) + setFirstUppercase(relation.getTo()) + 
									"( " + setFirstUppercase(relation.getTo()) + " child, int position) throws GException {" +
									" getGlider().createOrderedRelation(this, child, \"" + 
									relation.getName() + "\", position);}\r\n");
						}
						else
						{
							writer.write("\r\n   /** Adding a " + 
									setFirstUppercase(relation.getName()) + " to the list. */\r\n");
							writer.write("   public void add" + 
									setFirstUppercase(relation.getName()) + setFirstUppercase(relation.getTo()) + 
									"( " + setFirstUppercase(relation.getTo()) + " child) throws GException {" +
									" getGlider().createRelation(this, child, \"" + 
									relation.getName() + "\");}\r\n");
						}
						writer.write("\r\n   /** Removing a " + 
								setFirstUppercase(relation.getName()) + " from the list. */\r\n");
						// Remove looks up the single relation between this entity and the child by
						// name, then deletes that relation.
						writer.write("   public void remove" + 
								setFirstUppercase(relation.getName()) + setFirstUppercase(relation.getTo()) + 
								"( " + setFirstUppercase(relation.getTo()) + " child) throws GException {" +
								" Relation relation = getGlider().getRelation(this, child,\"" + 
								relation.getName() + "\");" +
								"getGlider().removeRelation(relation);}\r\n");
						writer.write("\r\n   /** " + setFirstUppercase(relation.getName()) + 
								" relations list property accessor. */\r\n");
						// The relation objects themselves are returned, typed by the relation's
						// type attribute, using outgoing direction.
						writer.write("   public List<" + setFirstUppercase(relation.getType()) + 
								"> get" + 
								setFirstUppercase(relation.getName()) + 
								"s() throws GException {" +
								" return getGlider().getRelations(this, Direction.OUTGOING, \""
								+ relation.getName() + "\");}\r\n");
					}
					else
					{
						// Single-child methods are named after the target class, e.g. getCar and
						// setCar for "to" car.
						writer.write("\r\n   /** " + setFirstUppercase(relation.getName()) + 
								" property accessor. */\r\n");
						writer.write("   public " + setFirstUppercase(relation.getTo()) + 
								" get" + 
								setFirstUppercase(relation.getTo()) + 
								"() throws GException {" +
								" return getGlider().getChild(this, \""
								+ relation.getName() + "\"); }\r\n");
						writer.write("\r\n   /** Setting the " + 
								setFirstUppercase(relation.getName()) + " value. */\r\n");
						// The setter deletes every existing relation of this name from this entity
						// before creating the new one, so at most one child remains linked.
						writer.write("   public void set" + 
								setFirstUppercase(relation.getTo()) + 
								"( " + setFirstUppercase(relation.getTo()) + " child) throws GException {" +
								"   getGlider().removeRelations(this, \"" + 
								relation.getName() + "\");" +
										
								"   getGlider().createRelation(this, child, \"" + 
								relation.getName() + "\");}\r\n");
					}
				}
				if (relation.getTo().equals(entity.getName()))
				{
					// PARENTS or BOTH gives lists of parents and of incoming relations; otherwise
					// a single parent and its relation.
					if ((relation.getMultiple() == GeneratorRelation.Multiple.PARENTS)
					|| (relation.getMultiple() == GeneratorRelation.Multiple.BOTH))
					{
						writer.write("\r\n   /** " + setFirstUppercase(relation.getName()) + 
								" parent list accessor. */\r\n");
						writer.write("   public List<" + setFirstUppercase(relation.getFrom()) + 
								"> get" + 
								setFirstUppercase(relation.getName()) + 
								"Parents() throws GException {" +
								" return getGlider().getParents(this, \""
								+ relation.getName() + "\"); }\r\n");
						writer.write("   public List<" + setFirstUppercase(relation.getType()) + 
								"> get" + 
								setFirstUppercase(relation.getName()) + 
								"ParentRelations() throws GException {" +
								" return getGlider().getRelations(this, Direction.INCOMING, \""
								+ relation.getName() + "\");}\r\n");
					}
					else
					{
						writer.write("   public " + setFirstUppercase(relation.getFrom()) + 
								" get" + 
								setFirstUppercase(relation.getName()) + 
								"Parent() throws GException {" +
								" return getGlider().getParent(this, \""
								+ relation.getName() + "\"); }\r\n");
						// The relation getter first finds the single parent, then looks up the
						// relation from that parent to this entity under the same name.
						writer.write("   public " + setFirstUppercase(relation.getType()) + 
								" get" + 
								setFirstUppercase(relation.getName()) + 
								"ParentRelation() throws GException {" +
								" return getGlider().getRelation(getGlider().getParent(this, \""
								+ relation.getName() + "\"), this, \""
								+ relation.getName() + "\");}\r\n");
					}
				}				
			}
			
			// The class is closed only after all relations have been scanned for this entity.
			writer.write("}\r\n");
			writer.close();
		}
	}

	/**
	 * Sets the fields.
	 *
	 * @param writer the writer
	 * @param container the container
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void setFields(Writer writer, GeneratorContainer container) throws IOException
	{
		for (GeneratorField field : container.getFields())
		{
			// The type is matched without regard to case; any other type falls to the object
			// branch with its text as written, e.g. "java.util.Date" becomes
			// ObjectProperty<java.util.Date>.
			switch(field.getType().toLowerCase())
			{
				case "string" :
					// The first name is the property class prefix and the second the plain Java
					// type, e.g. "integer" gives IntegerProperty or int.
					writeSimpleField(writer, field, "String", "String");
					break;
				case "integer" :
					writeSimpleField(writer, field, "Integer", "int");
					break;
				case "long" :
					writeSimpleField(writer, field, "Long", "long");
					break;
				case "float" :
					writeSimpleField(writer, field, "Float", "float");
					break;
				case "double" :
					writeSimpleField(writer, field, "Double", "double");
					break;
				case "boolean" :
					writeSimpleField(writer, field, "Boolean", "boolean");
					break;
				default :
					writeObjectField(writer, field, field.getType());
					break;
			}
		}
	}

	/**
	 * Write a simple field into writer.
	 *
	 * @param writer the writer
	 * @param field the field
	 * @param type the type
	 * @param plainType the type of a plain field
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void writeSimpleField(Writer writer, GeneratorField field, String type, String plainType) throws IOException
	{
		// When the XML had no property attribute, setProperty was never called, so the field's own
		// default decides this branch.
		if (field.isProperty())
		{
			writer.write("   /** " + field.getJavadoc() + " */\r\n");
			// E.g. name "Age" with type Integer writes "private IntegerProperty age = new
			// IntegerProperty();"; the lowercased first letter must match the references written
			// by the accessor methods.
			writer.write("   private " + type + "Property " + 
					setFirstLowercase(field.getName()) + 
					" = new " + type + "Property();\r\n");
		}
		else
		{
			writer.write("   /** " + field.getJavadoc() + " */\r\n");
			writer.write("   private " + plainType + " " + 
					setFirstLowercase(field.getName()) + ";\r\n");
		}		
	}

	/**
	 * Write an object field into writer.
	 *
	 * @param writer the writer
	 * @param field the field
	 * @param type the type
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void writeObjectField(Writer writer, GeneratorField field, String type) throws IOException
	{
		if (field.isProperty())
		{
			writer.write("   /** " + field.getJavadoc() + " */\r\n");
			// Non-primitive property fields use the generic ObjectProperty with the declared type
			// as its parameter.
			writer.write("   private ObjectProperty<" + type + "> " + setFirstLowercase(field.getName()) +
					" = new ObjectProperty<" + type + ">();\r\n");
		}
		else
		{
			writer.write("   /** " + field.getJavadoc() + " */\r\n");
			writer.write("   private " + type + " " + setFirstLowercase(field.getName()) + ";\r\n");
		}		
	}

	/**
	 * Sets the accessors.
	 *
	 * @param writer the writer
	 * @param container the container
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void setAccessors(Writer writer, GeneratorContainer container) throws IOException
	{
		// Must stay in step with setFields, since the accessors written here refer to the field
		// names and property classes declared there; note the arguments here are the plain type
		// and the full property class name.
		for (GeneratorField field : container.getFields())
		{
			switch(field.getType().toLowerCase())
			{
				case "string" :
					writeSimpleAccessor(writer, field, "String", "StringProperty");
					break;
				case "integer" :
					writeSimpleAccessor(writer, field, "int", "IntegerProperty");
					break;
				case "long" :
					writeSimpleAccessor(writer, field, "long", "LongProperty");
					break;
				case "float" :
					writeSimpleAccessor(writer, field, "float", "FloatProperty");
					break;
				case "double" :
					writeSimpleAccessor(writer, field, "double", "DoubleProperty");
					break;
				case "boolean" :
					writeSimpleAccessor(writer, field, "boolean", "BooleanProperty");
					break;
				default :
					writeAccessor(writer, field, field.getType(), "ObjectProperty<" + field.getType() + ">");
					break;
			}
		}
		// Blank line separating the accessors from whatever the caller writes next.
		writer.write("\n");
	}

	/**
	 * Write a simple accessor.
	 *
	 * @param writer the writer
	 * @param field the field
	 * @param type the type
	 * @param property the property type
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void writeSimpleAccessor(Writer writer, GeneratorField field, String type, String property) throws IOException
	{
		// The raw name appears in the comments, the lowercased-first form in field references, and
		// the uppercased-first form in method names.
		String name = field.getName();
		writer.write("\n   /** -------------------------- " + name +
				" -------------------------- */\n");
		if (field.isProperty())
		{
			writer.write("   /** Access to the " + name + " property.\n   @return the " + name + 
					" property */\n");
			// For a property field named "age" this writes ageProperty(), which returns the
			// property object itself.
			writer.write("   public final " + property + " "+
					setFirstLowercase(name) + "Property() { return this." + 
					setFirstLowercase(name) + "; }\r\n");

			writer.write("\n   /** Gets the " + name + " value.\n   @return the " + name + 
					" value */\n");
			// The getter and setter unwrap the property through its get and set methods, so
			// callers see the plain type.
			writer.write("   public final " + type + " get" + setFirstUppercase(name) + 
					"() { return this." + 
					setFirstLowercase(name) + ".get(); }\r\n");
			
			writer.write("\n   /** Sets the " + name + " value.\n   @param value the new " + name + 
					" value */\n");
			writer.write("   public final void set" + setFirstUppercase(name) + "(" +
					type + " value) { this." + 
					setFirstLowercase(name) + ".set(value); }\r\n");
		}
		else
		{
			writer.write("   /** Gets the " + name + " value.\n   @return the " + name + 
					" value */\n");
			writer.write("   public final " + type + " get" + setFirstUppercase(name) + 
					"() { return this." + 
					setFirstLowercase(name) + "; }\r\n");
			
			writer.write("\n   /** Sets the " + name + " value.\n   @param value the new " + name + 
					" value */\n");
			// Plain fields are read and assigned directly.
			writer.write("   public final void set" + setFirstUppercase(name) + "(" +
					type + " value) { this." + 
					setFirstLowercase(name) + " = value; }\r\n");
		}
	}

	/**
	 * Write an accessor.
	 *
	 * @param writer the writer
	 * @param field the field
	 * @param type the type
	 * @param property the property type
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void writeAccessor(Writer writer, GeneratorField field, String type, String property) throws IOException
	{
		// Same shape as writeSimpleAccessor; callers pass the declared type and
		// ObjectProperty<type>, so the getter and setter use the object type.
		String name = field.getName();
		writer.write("\n   /** -------------------------- " + name +
				" -------------------------- */\n");
		if (field.isProperty())
		{
			writer.write("   /** Access to the " + name + " property.\n   @return the " + name + 
					" property */\n");
			writer.write("   public final " + property + " "+
					setFirstLowercase(name) + "Property() { return this." + 
					setFirstLowercase(name) + "; }\r\n");

			writer.write("\n   /** Gets the " + name + " value.\n   @return the " + name + 
					" value */\n");
			writer.write("   public final " + type + " get" + setFirstUppercase(name) + 
					"() { return this." + 
					setFirstLowercase(name) + ".get(); }\r\n");
			
			writer.write("\n   /** Sets the " + name + " value.\n   @param value the new " + name + 
					" value */\n");
			writer.write("   public final void set" + setFirstUppercase(name) + "(" +
					type + " value) { this." + 
					setFirstLowercase(name) + ".set(value); }\r\n");
		}
		else
		{
			writer.write("   /** Gets the " + name + " value.\n   @return the " + name + 
					" value */\n");
			writer.write("   public final " + type + " get" + setFirstUppercase(name) + 
					"() { return this." + 
					setFirstLowercase(name) + "; }\r\n");
			
			writer.write("\n   /** Sets the " + name + " value.\n   @param value the new " + name + 
					" value */\n");
			writer.write("   public final void set" + setFirstUppercase(name) + "(" +
					type + " value) { this." + 
					setFirstLowercase(name) + " = value; }\r\n");
		}
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		// Text gathered since the last tag belongs to the still-open parent, so it becomes the
		// parent's javadoc before this child starts.
		if (currentElement != null)
		{
			currentElement.setJavadoc(characters);
		}
		characters = ""; 

		GeneratorField field;
		GeneratorRelation relation;
		
		// Tag names are matched without regard to case.
		switch (qName.toLowerCase())
		{
			case "package" : 
				currentPackage = new GeneratorPackage();
				currentPackage.setPackage(attributes.getValue("package"));
				generatorElements.push(currentPackage);
				break;
				
			case "enum" : 
				currentEnum = new GeneratorEnum();
				currentEnum.setName(attributes.getValue("class"));
				currentEnum.setPackage(currentPackage);
				generatorElements.push(currentEnum);
				break;
				
			case "constant" : 
				// A constant must sit inside an enum element, since currentEnum is used directly.
				currentEnum.add(attributes.getValue("value"));
				// The enclosing enum is pushed again so the constant's endElement has an entry to
				// pop.
				generatorElements.push(currentEnum);
				break;
				
			case "entity" : 
				currentEntity = new GeneratorEntity();
				currentEntity.setName(attributes.getValue("class"));
				currentEntity.setPackage(currentPackage);
				currentEntity.setBaseClass(attributes.getValue("baseClass"));
				generatorElements.push(currentEntity);
				break;
				
			case "relationtype" : 
				currentRelationType = new GeneratorRelationType();
				currentRelationType.setName(attributes.getValue("name"));
				currentRelationType.setPackage(currentPackage);
				currentRelationType.setBaseClass(attributes.getValue("baseClass"));
				generatorElements.push(currentRelationType);
				break;
				
			case "field" : 
				field = new GeneratorField();
				field.setName(attributes.getValue("name"));
				field.setType(attributes.getValue("type"));
				// Boolean.parseBoolean gives true only for "true" in any case; any other value
				// gives false.
				if (attributes.getValue("property") != null)
				{
					field.setProperty(Boolean.parseBoolean(attributes.getValue("property")));
				}
				// A field goes to the open entity first, else to the open relation type; with
				// neither open it is kept only on the stack.
				if (currentEntity != null)
				{
					currentEntity.add(field);
				}
				else if(currentRelationType != null)
				{
					currentRelationType.add(field);
				}
				generatorElements.push(field);
				break;
				
			case "relation" : 
				relation = new GeneratorRelation();
				relation.setName(attributes.getValue("name"));
				relation.setType(attributes.getValue("type"));
				relation.setFrom(attributes.getValue("from"));
				relation.setTo(attributes.getValue("to"));
				// The raw attribute text is passed; GeneratorRelation turns it into the flag read
				// later by createEntities.
				relation.setOrdered(attributes.getValue("ordered"));
				String multiple = attributes.getValue("multiple");
				if (multiple != null)
				{
					// Matched without regard to case; an unknown value becomes NONE, while an
					// absent attribute leaves the relation's own default.
					switch (multiple.toUpperCase())
					{
						case "CHILDREN":
							relation.setMultiple(GeneratorRelation.Multiple.CHILDREN);
							break;
						case "PARENTS":
							relation.setMultiple(GeneratorRelation.Multiple.PARENTS);
							break;
						case "BOTH":
							relation.setMultiple(GeneratorRelation.Multiple.BOTH);
							break;
						default:
							relation.setMultiple(GeneratorRelation.Multiple.NONE);
					}
				}
				// Relations are registered when they start, unlike enums, entities and relation
				// types, which are registered when they close.
				generatorRelations.put(relation.getName(), relation);
				generatorElements.push(relation);
				break;
				
			default : 
				// Unknown tags push null so the stack stays balanced; a null top means no element
				// receives text.
				generatorElements.push(null);
				break;
		}
		
		// The new top becomes the element that a nested child's start will give its gathered text
		// to.
		currentElement = generatorElements.peek();
	}

	@Override
	public final void endElement(String uri, String localName, String qName) throws SAXException
	{
		// Text gathered since the last tag becomes the javadoc of the element closing now.
		GeneratorElement element = generatorElements.pop();
		if (element != null)
		{
			element.setJavadoc(characters);
			// Text is cleared only after it has been assigned; after an unknown tag it carries
			// over to the next element.
			characters = ""; 
		}
		
		switch (qName.toLowerCase())
		{
			case "package" : 
				currentPackage = null;
				break;
				
			case "enum" : 
				// The finished item is stored under its name and the current pointer cleared, so
				// later fields do not attach to it.
				generatorEnums.put(currentEnum.getName(), currentEnum);
				currentEnum = null;
				break;
				
			case "entity" : 
				generatorEntities.put(currentEntity.getName(), currentEntity);
				currentEntity = null;
				break;
				
			case "relationtype" : 
				generatorRelationTypes.put(currentRelationType.getName(), currentRelationType);
				currentRelationType = null;
				break;

			default:
				break;
		}
		
		// The stack is empty after the root element closes, leaving no current element.
		if (!generatorElements.isEmpty())
		{
			currentElement = generatorElements.peek();
		}
		else
		{
			currentElement = null;
		}
	}

	/**
	 * Each chunk is appended to the gathered text, which startElement and endElement consume and
	 * reset.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
	{
		characters += new String(ch, start, length);
	}

	/**
	 * Capitalises only the first character, e.g. "owner" becomes "Owner"; an empty string makes
	 * substring throw.
	 */
	private String setFirstUppercase(String origin)
	{
		return origin.substring(0, 1).toUpperCase() + origin.substring(1);
	}
	
	/**
	 * Lowercases only the first character, e.g. "Age" becomes "age"; an empty string makes
	 * substring throw.
	 */
	private String setFirstLowercase(String origin)
	{
		return origin.substring(0, 1).toLowerCase() + origin.substring(1);
	}
	
}
