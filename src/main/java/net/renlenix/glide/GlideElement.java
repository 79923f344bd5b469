package net.renlenix.glide;

import net.renlenix.liteprops.MapProperty;
import net.renlenix.liteprops.StringProperty;

public class GlideElement extends Entity implements Element, Comparable<GlideElement>
{
	/** The name. */
	private StringProperty name = new StringProperty();
	
	/** The properties. */
	private MapProperty<String, String> props = new MapProperty<>();

	@Override
	public String toString()
	{
		// The text form is the bare name, with no class or property details.
		return name.get();
	}

	@Override
	public int compareTo(GlideElement element)
	{
		// Orders elements by name alone, case-sensitively; a null name on either side throws
		// NullPointerException.
		return getName().compareTo(element.getName());
	}
	
  /**
   * Name property.
   *
   * @return the string property
   */

  public final StringProperty nameProperty()
  {
    return this.name;
  }

  /**
   * Gets the name.
   *
   * @return the name
   */
  public final String getName()
  {
    return this.nameProperty().get();
  }

  /**
   * Sets the name.
   *
   * @param value
   *          the new name
   */
  public final void setName(String value)
  {
    this.nameProperty().set(value);
  }

  /**
   * Props property.
   *
   * @return the map property
   */

  public final MapProperty<String, String> propsProperty()
  {
    return this.props;
  }
  
  public final String getProp(String key)
  {
    return this.propsProperty().get(key);
  }

  /**
   * Writes through to the same map that propsProperty() returns.
   */
  public final void setProp(String key, String value)
  {
    this.propsProperty().put(key, value);
  }

	
}
