/*
 * Writes and reads SOAP envelopes through XmlPull serializers and parsers, using kxml2 Node and
 * Element trees as the content. writeEnvelope emits an Envelope, a Header that is always present
 * and holds outHeaders, and a Body filled by writeBody. readEnvelope walks the same structure in
 * strict order using require checks. It collects header elements into inHeaders and leaves the
 * Body content in result, either as a parsed Node or as a SoapFault. All settings, including the
 * namespaces and soapVersion, live in public fields that must be set before either call.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class SoapEnvelope
{
  public Object bodyContent;
  public String encNamespace = "http://schemas.xmlsoap.org/soap/encoding/";
  public String encodingStyle;
  public String envNamespace = "http://schemas.xmlsoap.org/soap/envelope/";
  public Element[] inHeaders;
  public Element[] outHeaders;
  public Object result;
  public int soapVersion = 110;
  public String xsdNamespace = "http://www.w3.org/2001/XMLSchema";
  public String xsiNamespace = "http://www.w3.org/2001/XMLSchema-instance";

  /**
   * Trims and lowercases the input before comparing, so " TRUE " and "1" give true, while null,
   * "0" or "yes" give false.
   */
  public static boolean parseBoolean(String paramString)
  {
    boolean bool = false;
    if (paramString != null)
    {
      paramString = paramString.trim().toLowerCase();
      if ((paramString.equals("1")) || (paramString.equals("true")))
        bool = true;
    }
    return bool;
  }

  public void readBody(XmlPullParser paramParser)
    throws IOException, XmlPullParserException
  {
    // If the first item in Body is not a Fault start tag in the envelope namespace, the content is
    // parsed as a generic Node; the first condition that holds short-circuits the rest.
    paramParser.nextTag();
    if ((paramParser.getEventType() != XmlPullParser.START_TAG) || (!paramParser.getNamespace().equals(this.envNamespace)) || (!paramParser.getName().equals("Fault")))
    {
      // A Node already placed in result is reused and filled, which lets a caller supply its own
      // Node; anything else in result is replaced by a fresh Node.
      if ((this.result instanceof Node))
      {
        Node localNode2 = (Node)this.result;
        localNode2.parse(paramParser);
        this.result = localNode2;
        return;
      }
      Node localNode1 = new Node();
      localNode1.parse(paramParser);
      this.result = localNode1;
      return;
    }
    // versions from 120 on use the newer fault format
    SoapFault localFault;
    if (this.soapVersion < 120)
      localFault = new SoapFault(this.soapVersion);
    else
      localFault = new SoapFault12(this.soapVersion);
    localFault.parse(paramParser);
    this.result = localFault;
  }

  public final void readEnvelope(XmlPullParser paramParser)
    throws IOException, XmlPullParserException
  {
    int i = 0;
    paramParser.nextTag();
    // Each require throws XmlPullParserException when the current event, namespace or name does
    // not match, so the elements must appear in exactly this order.
    paramParser.require(XmlPullParser.START_TAG, this.envNamespace, "Envelope");
    this.encodingStyle = paramParser.getAttributeValue(this.envNamespace, "encodingStyle");
    paramParser.nextTag();
    // Header is optional; when it is absent, inHeaders keeps its previous value.
    if ((paramParser.getEventType() == XmlPullParser.START_TAG) && (paramParser.getNamespace().equals(this.envNamespace)) && (paramParser.getName().equals("Header")))
    {
      paramParser.nextTag();
      Node localNode = new Node();
      localNode.parse(paramParser);
      int j = 0;
      // Two passes size the array exactly: the first counts the children for which getElement is
      // non-null, and the second copies them in order. For example, the children text, A, text, B
      // give inHeaders {A, B}.
      for (int k = 0; k < localNode.getChildCount(); k++)
        if (localNode.getElement(k) != null)
          j++;
      this.inHeaders = new Element[j];
      int l = i;
      for (i = 0; i < localNode.getChildCount(); i++)
      {
        Element localElement = localNode.getElement(i);
        if (localElement != null)
        {
          Element[] arrayOfElement = this.inHeaders;
          int i1 = l + 1;
          arrayOfElement[l] = localElement;
          l = i1;
        }
      }
      paramParser.require(XmlPullParser.END_TAG, this.envNamespace, "Header");
      paramParser.nextTag();
    }
    paramParser.require(XmlPullParser.START_TAG, this.envNamespace, "Body");
    // Reading the attribute again on Body overwrites the Envelope value, which becomes null when
    // Body carries no such attribute.
    this.encodingStyle = paramParser.getAttributeValue(this.envNamespace, "encodingStyle");
    readBody(paramParser);
    paramParser.require(XmlPullParser.END_TAG, this.envNamespace, "Body");
    paramParser.nextTag();
    paramParser.require(XmlPullParser.END_TAG, this.envNamespace, "Envelope");
  }

  public final void writeEnvelope(XmlSerializer paramXmlSerializer)
    throws IOException
  {
    // The short prefixes i, d, c and v are bound before the first tag, so every element and
    // attribute in those namespaces uses them.
    paramXmlSerializer.setPrefix("i", this.xsiNamespace);
    paramXmlSerializer.setPrefix("d", this.xsdNamespace);
    paramXmlSerializer.setPrefix("c", this.encNamespace);
    paramXmlSerializer.setPrefix("v", this.envNamespace);
    paramXmlSerializer.startTag(this.envNamespace, "Envelope");
    paramXmlSerializer.startTag(this.envNamespace, "Header");
    // When outHeaders is null, Header is still written as an empty element.
    if (this.outHeaders != null)
      for (int i = 0; i < this.outHeaders.length; i++)
        this.outHeaders[i].write(paramXmlSerializer);
    paramXmlSerializer.endTag(this.envNamespace, "Header");
    paramXmlSerializer.startTag(this.envNamespace, "Body");
    writeBody(paramXmlSerializer);
    paramXmlSerializer.endTag(this.envNamespace, "Body");
    paramXmlSerializer.endTag(this.envNamespace, "Envelope");
  }

  public void writeBody(XmlSerializer paramXmlSerializer)
    throws IOException
  {
    // bodyContent must be a Node, since the cast below fails otherwise. When encodingStyle is set,
    // it becomes an attribute on the Body tag that is still open.
    if (this.encodingStyle != null)
      paramXmlSerializer.attribute(this.envNamespace, "encodingStyle", this.encodingStyle);
    ((Node)this.bodyContent).write(paramXmlSerializer);
  }
}
