/*
 * Converts between JSON objects and Carousel values with Moshi, handing each property to a
 * per-type adapter fetched once from the Moshi instance. Reading matches member names against a
 * fixed option list, fills local variables, and records in an int bitmask which defaultable
 * properties were actually seen. When every such property was present it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, passing the bitmask so absent properties take their declared defaults. Writing emits
 * every property in one fixed order.
 */
package io.rover.sdk.experiences.rich.compose.model.nodes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.rover.sdk.experiences.rich.compose.model.values.Accessibility
import io.rover.sdk.experiences.rich.compose.model.values.Action
import io.rover.sdk.experiences.rich.compose.model.values.Background
import io.rover.sdk.experiences.rich.compose.model.values.Frame
import io.rover.sdk.experiences.rich.compose.model.values.Metadata
import io.rover.sdk.experiences.rich.compose.model.values.Overlay
import io.rover.sdk.experiences.rich.compose.model.values.Padding
import io.rover.sdk.experiences.rich.compose.model.values.Point
import io.rover.sdk.experiences.rich.compose.model.values.Shadow
import java.lang.reflect.Constructor

/**
 * Adapters are resolved eagerly, so building this class fails at once if Moshi cannot supply an
 * adapter for one of the property types.
 */
class CarouselJsonAdapter(moshi: Moshi) : JsonAdapter<Carousel>() {
  /**
   * The position of each name here is the index selectName returns, and the when-branches in
   * fromJson depend on this exact order; inserting or reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "metadata",
      "opacity", "aspectRatio", "frame", "padding", "layoutPriority", "offset", "shadow",
      "mask", "accessibility", "overlay", "background", "action", "children", "childIDs",
      "isLoopEnabled", "isStoryStyleEnabled", "storyAutoAdvanceDuration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableMetadataAdapter: JsonAdapter<Metadata?> =
      moshi.adapter(Metadata::class.java, emptySet(), "metadata")

  /**
   * Shared by opacity and aspectRatio, since both are nullable floats.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.java, emptySet(), "opacity")

  private val nullableFrameAdapter: JsonAdapter<Frame?> =
      moshi.adapter(Frame::class.java, emptySet(), "frame")

  private val nullablePaddingAdapter: JsonAdapter<Padding?> =
      moshi.adapter(Padding::class.java, emptySet(), "padding")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.java, emptySet(), "layoutPriority")

  private val nullablePointAdapter: JsonAdapter<Point?> =
      moshi.adapter(Point::class.java, emptySet(), "offset")

  private val nullableShadowAdapter: JsonAdapter<Shadow?> =
      moshi.adapter(Shadow::class.java, emptySet(), "shadow")

  /**
   * Reads the member named mask, a nested Node; it has nothing to do with the bitmask variable in
   * fromJson.
   */
  private val nullableNodeAdapter: JsonAdapter<Node?> =
      moshi.adapter(Node::class.java, emptySet(), "mask")

  private val nullableAccessibilityAdapter: JsonAdapter<Accessibility?> =
      moshi.adapter(Accessibility::class.java, emptySet(), "accessibility")

  private val nullableOverlayAdapter: JsonAdapter<Overlay?> =
      moshi.adapter(Overlay::class.java, emptySet(), "overlay")

  private val nullableBackgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")

  private val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, emptySet(), "action")

  /**
   * Built from a parameterized List<Node> type so each element is decoded by Moshi's Node adapter.
   */
  private val listOfNodeAdapter: JsonAdapter<List<Node>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Node::class.java), emptySet(), "children")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "childIDs")

  /**
   * Primitive boolean adapter shared by isLoopEnabled and isStoryStyleEnabled, both read as
   * non-null values.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLoopEnabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "storyAutoAdvanceDuration")

  /**
   * Produces "GeneratedJsonAdapter(Carousel)"; 30 is only the builder's starting capacity.
   */
  override fun toString(): String {
    return StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("Carousel").append(')')
        .toString()
  }

  /**
   * Cached reflective handle to the defaults constructor, filled by the first read that omits a
   * defaultable property and reused afterwards; volatile makes the stored reference visible across
   * threads, and concurrent first reads may each look it up, with the last write kept.
   */
  @Volatile
  private var constructorRef: Constructor<Carousel>? = null

  override fun fromJson(reader: JsonReader): Carousel {
    // These two start at primitive zero values, so whether they were read is known only from the
    // bitmask, not from nullness.
    var storyStyleEnabled = false
    var autoAdvanceDelayIntervalValue = 0
    reader.beginObject()
    // Starts with all 32 bits set; bits 1 through 16, 18 and 19 are each cleared when the matching
    // member is read. Bits 0 (id) and 17 (isLoopEnabled) are never cleared here, since those two
    // have no default and must be present.
    var mask = -1
    var id: String? = null
    var name: String? = null
    var metadata: Metadata? = null
    var opacity: Float? = null
    var aspectRatio: Float? = null
    var frame: Frame? = null
    var padding: Padding? = null
    var layoutPriority: Int? = null
    var offset: Point? = null
    var shadow: Shadow? = null
    // Holds the Node read from the member named mask; it is passed as Carousel's mask argument.
    var mask0_: Node? = null
    var accessibility: Accessibility? = null
    var overlay: Overlay? = null
    var background: Background? = null
    var action: Action? = null
    var children: List<Node>? = null
    var childIDs: List<String>? = null
    var loopEnabled: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown member names are consumed along with their values, so extra JSON members are
          // ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null id fails here at once; an id that is absent altogether is caught
          // later by missingProperty.
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 (0xfffffffd is ~2), marking name as supplied even when its JSON value was
          // null, so an explicit null wins over any default.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          metadata = nullableMetadataAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          opacity = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          aspectRatio = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          frame = nullableFrameAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          padding = nullablePaddingAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          layoutPriority = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          offset = nullablePointAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          shadow = nullableShadowAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          mask0_ = nullableNodeAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          accessibility = nullableAccessibilityAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          overlay = nullableOverlayAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          background = nullableBackgroundAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          // Null lists are rejected here, so a cleared bit 15 or 16 always means a non-null list
          // was stored.
          children = listOfNodeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("children", "children", reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          childIDs = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("childIDs", "childIDs", reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          // Sets loopEnabled but clears no bit; its absence is found afterwards by the value still
          // being null.
          loopEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isLoopEnabled", "isLoopEnabled", reader)
        }
        18 -> {
          // Clears bit 18, not 17, because bit 17 matches isLoopEnabled's constructor position.
          storyStyleEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isStoryStyleEnabled", "isStoryStyleEnabled", reader)
          mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
          autoAdvanceDelayIntervalValue = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("storyAutoAdvanceDuration",
                  "storyAutoAdvanceDuration", reader)
          mask = mask and 0xfff7ffff.toInt()
        }
      }
    }
    reader.endObject()
    // Starting from 0xffffffff, clearing bits 1 through 16 gives 0xfffe0001, and clearing bits 18
    // and 19 (0xc0000) then gives 0xfff20001. Equality therefore holds only when all eighteen
    // defaultable members were present, which lets the direct constructor run.
    if (mask == 0xfff20001.toInt()) {
      // The children!! and childIDs!! below cannot fail here, because their bits are cleared only
      // after a non-null read.
      return Carousel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          metadata = metadata,
          opacity = opacity,
          aspectRatio = aspectRatio,
          frame = frame,
          padding = padding,
          layoutPriority = layoutPriority,
          offset = offset,
          shadow = shadow,
          mask = mask0_,
          accessibility = accessibility,
          overlay = overlay,
          background = background,
          action = action,
          children = children!!,
          childIDs = childIDs!!,
          isLoopEnabled = loopEnabled ?: throw Util.missingProperty("isLoopEnabled",
              "isLoopEnabled", reader),
          isStoryStyleEnabled = storyStyleEnabled,
          storyAutoAdvanceDuration = autoAdvanceDelayIntervalValue)
    } else {
      // The parameter list mirrors the Kotlin-generated defaults constructor: the twenty
      // properties in declaration order, then an Int bitmask and the DefaultConstructorMarker.
      // Changing Carousel's property order or types requires updating this list, the option order
      // and the bit positions together.
      val localConstructor: Constructor<Carousel> = this.constructorRef ?:
      Carousel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Metadata::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
          Frame::class.java, Padding::class.java, Int::class.javaObjectType,
          Point::class.java, Shadow::class.java, Node::class.java, Accessibility::class.java,
          Overlay::class.java, Background::class.java, Action::class.java, List::class.java,
          List::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
          Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        // Stores the looked-up constructor so later reads skip getDeclaredConstructor.
        this@CarouselJsonAdapter.constructorRef = this
      }
      // The passed mask tells the constructor which arguments to replace with defaults, a set bit
      // meaning use the default. For example, JSON that omits only opacity leaves bit 3 set, so
      // the null passed for opacity is replaced by Carousel's default. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          metadata,
          opacity,
          aspectRatio,
          frame,
          padding,
          layoutPriority,
          offset,
          shadow,
          mask0_,
          accessibility,
          overlay,
          background,
          action,
          children,
          childIDs,
          loopEnabled ?: throw Util.missingProperty("isLoopEnabled", "isLoopEnabled", reader),
          storyStyleEnabled,
          autoAdvanceDelayIntervalValue,
          mask,
          null
      )
    }
  }

  /**
   * Writes all twenty properties in declaration order, including ones equal to their defaults;
   * null values go through the nullable adapters, and whether they appear in the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Carousel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the option list used for reading, so output from here
    // reads back through fromJson with every bit cleared.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("metadata")
    nullableMetadataAdapter.toJson(writer, value_.metadata)
    writer.name("opacity")
    nullableFloatAdapter.toJson(writer, value_.opacity)
    writer.name("aspectRatio")
    nullableFloatAdapter.toJson(writer, value_.aspectRatio)
    writer.name("frame")
    nullableFrameAdapter.toJson(writer, value_.frame)
    writer.name("padding")
    nullablePaddingAdapter.toJson(writer, value_.padding)
    writer.name("layoutPriority")
    nullableIntAdapter.toJson(writer, value_.layoutPriority)
    writer.name("offset")
    nullablePointAdapter.toJson(writer, value_.offset)
    writer.name("shadow")
    nullableShadowAdapter.toJson(writer, value_.shadow)
    writer.name("mask")
    nullableNodeAdapter.toJson(writer, value_.mask)
    writer.name("accessibility")
    nullableAccessibilityAdapter.toJson(writer, value_.accessibility)
    writer.name("overlay")
    nullableOverlayAdapter.toJson(writer, value_.overlay)
    writer.name("background")
    nullableBackgroundAdapter.toJson(writer, value_.background)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value_.action)
    writer.name("children")
    listOfNodeAdapter.toJson(writer, value_.children)
    writer.name("childIDs")
    listOfStringAdapter.toJson(writer, value_.childIDs)
    writer.name("isLoopEnabled")
    booleanAdapter.toJson(writer, value_.isLoopEnabled)
    writer.name("isStoryStyleEnabled")
    booleanAdapter.toJson(writer, value_.isStoryStyleEnabled)
    writer.name("storyAutoAdvanceDuration")
    intAdapter.toJson(writer, value_.storyAutoAdvanceDuration)
    writer.endObject()
  }
}
