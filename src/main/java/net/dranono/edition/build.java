package net.dranono.edition;

public class build {
}
