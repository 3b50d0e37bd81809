package net.dranono.data;

public class XmlParser {
}
