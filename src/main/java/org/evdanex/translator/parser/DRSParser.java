/*
 * Parses a textual discourse representation structure by recursive descent and builds a XOM
 * element tree, with every element in one namespace. Start wraps the parse in an Assert root and
 * requires end of input. DRS, NegDRS and RDRS wrap a list of Var referents and an And of
 * conditions in Exists, Neg or Forall/Implies elements. Each condition, reached through Condition,
 * is either a nested structure or one of nine predicate forms, and each predicate form yields an
 * Atom of Rel, Var, Ind and Data children. Every rule peeks at the next token kind through jj_ntk,
 * consumes expected kinds with jj_consume_token, and records defaulted choices in jj_la1 so that
 * generateParseException can list the expected tokens. All parser state is static, so only one
 * instance may be constructed, and later inputs must go through ReInit.
 */
package org.evdanex.translator.parser;

import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import nu.xom.Element;

public class DRSParser implements DRSParserConstants {

	/**
	 * Namespace URI given to every element this parser creates, so the whole output tree shares
	 * one namespace.
	 */
	static final String RULEML_NAMESPACE = "http://www.evdanex.org/0.9/xsd";
	
  /**
   * Entry point. It parses exactly one top-level structure and returns it under a new Assert
   * element, and the console message appears before any token is read. A ParseException from any
   * nested rule propagates unchanged, and the Assert element is then never returned.
   */
  static final public Element Start() throws ParseException {
    Element start = new Element("Assert", RULEML_NAMESPACE);
    System.out.println("DRS parser started");
    // The result here may be an Exists element or, for a structure with no referents and one
    // condition, that bare condition.
    Element element = DRS();
	// The end-of-input token is required, so any text after the DRS is rejected rather than
	// ignored.
	jj_consume_token(EOF);
	// The child is appended only after the end-of-input check succeeds, so a partial tree never
	// reaches the caller.
	start.appendChild(element);
	return start;
  }

  /** DRS ::= 'drs(' '[' Referents? ']' ',' '[' Conditions ']' ')' */
  static final public Element DRS() throws ParseException {
    List referents = null;
    Element element = new Element("Exists", RULEML_NAMESPACE);
    Element conditions = null;
	jj_consume_token(15);
	jj_consume_token(6);
	jj_consume_token(8);
    // jj_ntk is -1 after every consume, meaning the next kind is unknown, and jj_ntk() then reads
    // that kind without consuming the token. Only a REFERENT token opens the optional referent
    // list, and any other kind leaves referents null.
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case REFERENT:
      referents = Referents();
		if (referents != null)
		{
			for (int i = 0; i < referents.size(); i++)
			{
				element.appendChild((Element)referents.get(i));
			}			
		}
      break;
    default:
      // Records that choice point 0 took its empty branch at the current generation. If the next
      // consume then fails, the error message can list REFERENT among the expected kinds.
      jj_la1[0] = jj_gen;
      ;
    }
	// These fixed closing, separator and opening tokens must appear in exactly this order, and a
	// mismatch in any of them throws from jj_consume_token without moving the parser's position.
	jj_consume_token(9);
	jj_consume_token(11);
	jj_consume_token(8);
	conditions = Conditions();
	jj_consume_token(9);
	jj_consume_token(7);
	// referents is null only when the optional list was absent, because Referents always returns a
	// list holding at least one Var.
	if (referents == null && conditions.getChildCount() == 1)
	{
		// There are no variables
		Element e = (Element)conditions.getChild(0);
		// XOM refuses to append a node that still has a parent, so the condition is detached from
		// the throwaway And before the caller attaches it elsewhere.
		e.detach();
		return e;
	}
	else
	{
	// In this branch the Exists holds the Var children first and the And last. When referents is
	// null but there are several conditions, the result is an Exists containing only the And.
	element.appendChild(conditions);
	return element;
	}
  }

  /** NegDRS ::= 'neg(' '[' Referents? ']' ',' '[' Conditions ']' ')' */
  static final public Element NegDRS() throws ParseException {
    List referents = null;
    Element element = new Element("Exists", RULEML_NAMESPACE);
    Element neg = new Element("Neg", RULEML_NAMESPACE);
    Element conditions = null;
	jj_consume_token(16);
	jj_consume_token(6);
	jj_consume_token(8);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case REFERENT:
      referents = Referents();
		if (referents != null)
		{
			for (int i = 0; i < referents.size(); i++)
			{
				element.appendChild((Element)referents.get(i));
			}			
		}
      break;
    default:
      // Choice point 1 has its own jj_la1 slot, so error reporting for this rule is kept apart
      // from that of DRS.
      jj_la1[1] = jj_gen;
      ;
    }
	jj_consume_token(9);
	jj_consume_token(11);
	jj_consume_token(8);
	conditions = Conditions();
	jj_consume_token(9);
	jj_consume_token(7);
	if (referents == null && conditions.getChildCount() == 1)
	{
		// There are no variables
		Element e = (Element)conditions.getChild(0);
		// Detached for the same reason as in DRS: the condition must lose its And parent before
		// Neg can take it.
		e.detach();
		neg.appendChild(e);
		return neg;
	}
	else
	{
	element.appendChild(conditions);
	neg.appendChild(element);
	return neg;
	}
  }

  /** RDRS ::= 'drs(' '[' Referents? ']' ',' '[' Conditions ']' ')' */
  static final public Element RDRS() throws ParseException {
    List referents = null;
    Element element = new Element("Forall", RULEML_NAMESPACE);
    Element implies = new Element("Implies", RULEML_NAMESPACE);
    Element conditions = null;
	jj_consume_token(15);
	jj_consume_token(6);
	jj_consume_token(8);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case REFERENT:
      referents = Referents();
		if (referents != null)
		{
			for (int i = 0; i < referents.size(); i++)
			{
				element.appendChild((Element)referents.get(i));
			}			
		}
      break;
    default:
      jj_la1[2] = jj_gen;
      ;
    }
	jj_consume_token(9);
	jj_consume_token(11);
	jj_consume_token(8);
	conditions = Conditions();
	jj_consume_token(9);
	jj_consume_token(7);
	// The Implies receives only the antecedent here; ComplexCondition appends the consequent as
	// its second child afterwards.
	implies.appendChild(conditions);
	if (referents != null)
	{
		element.appendChild(implies);
	return element;
	}
	else
	{
	return implies;
	}
  }

  /** Referents ::= Referent (',' Referent)* */
  static final public List Referents() throws ParseException {
    Token token;
    List list = new ArrayList();
    Element element;
    token = jj_consume_token(REFERENT);
	element = new Element("Var", RULEML_NAMESPACE);
	element.appendChild(token.image);
	list.add(element);
    // The loop continues while the next token is the separator kind 11. Any other kind records
    // choice point 3 and ends the list without consuming that token, leaving it for the caller.
    label_1:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case 11:
        ;
        break;
      default:
        jj_la1[3] = jj_gen;
        break label_1;
      }
      // The separator must be followed by another REFERENT, so a trailing separator makes the next
      // consume throw.
      jj_consume_token(11);
      token = jj_consume_token(REFERENT);
		element = new Element("Var", RULEML_NAMESPACE);
		element.appendChild(token.image);
		list.add(element);
    }
	return list;
  }

  /** Conditions ::= Condition (',' Condition)* */
  static final public Element Conditions() throws ParseException {
    Element condition;
    List list = new ArrayList();
    Element element;
	element = new Element("And", RULEML_NAMESPACE);
	condition = Condition();
	list.add(condition);
    label_2:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case 11:
        ;
        break;
      default:
        jj_la1[4] = jj_gen;
        break label_2;
      }
      // Each Condition call consumes a whole condition, so after it the loop only needs to check
      // for another separator.
      jj_consume_token(11);
      condition = Condition();
	list.add(condition);
    }
		for (int i = 0; i < list.size(); i++)
		{
			element.appendChild((Element)list.get(i));
		}
	return element;
  }

  /** Condition ::= SimpleCondition | ComplexCondition */
  static final public Element Condition() throws ParseException {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case 12:
      case 14:
      case 16:
        return ComplexCondition();
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
      case 48:
      case 49:
      case 50:
      case 51:
        return SimpleCondition();
      default:
        jj_la1[5] = jj_gen;
        // jj_consume_token(-1) takes its failure branch for any token actually read, so it throws
        // a ParseException listing the kinds expected here. The throw below only gives the branch
        // an explicit end.
        jj_consume_token(-1);
        throw new ParseException();
      }
  }

  /**
   * Predicate must consume the whole predicate, including its closing token, before the two
   * trailing tokens can match.
   */
  static final public Element SimpleCondition() throws ParseException {
    Element predicate;
    predicate = Predicate();
	// The two tokens after a predicate, "-" (kind 13) and a NUMBER, are required but do not
	// appear in the output.
	jj_consume_token(13);
	jj_consume_token(NUMBER);
	return predicate;
  }

  /** ComplexCondition ::= NegDRS | an implication of an RDRS and a DRS | a disjunction of two DRSs */
  static final public Element ComplexCondition() throws ParseException {
    Element rdrs;
    Element drs1, drs2;
    Element currentImplies;
    Element element;
	switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
	case 16:
		return NegDRS();
	case 12:
		jj_consume_token(12);
		jj_consume_token(6);
		rdrs = RDRS();
		jj_consume_token(11);
		drs1 = DRS();
		jj_consume_token(7);
		// RDRS returns a bare Implies only when it had no referents, and appending drs1 then gives
		// Implies(And(...), drs1).
		if (rdrs.getLocalName().equals("Implies"))
		{
			// No referents yet			
			rdrs.appendChild(drs1);
			return rdrs;
		}
		else
		{
            // Otherwise RDRS returned Forall(Var..., Implies(...)). Its first Implies child in the
            // namespace receives the consequent, and the Forall is returned. Example: antecedent
            // referent X with a consequent that reduced to the single condition c gives Forall(Var
            // X, Implies(And(a), c)).
            currentImplies = rdrs.getChildElements("Implies", RULEML_NAMESPACE).get(0);
			currentImplies.appendChild(drs1);
			return rdrs;
		}
	case 14:
		jj_consume_token(14);
		jj_consume_token(6);
		drs1 = DRS();
		jj_consume_token(11);
		drs2 = DRS();
		jj_consume_token(7);
		// The Or always has exactly two children, each already reduced by DRS, so either one may
		// be an Exists or a bare condition.
		element = new Element("Or", RULEML_NAMESPACE);
		element.appendChild(drs1);
		element.appendChild(drs2);
		return element;
	default:
		jj_la1[6] = jj_gen;
		jj_consume_token(-1);
		throw new ParseException();
	}
  }

  /** Predicate ::= ObjectPred | NamedPred | PredicatePred | PropertyPred | QuotedPred | ModifierPred | ProperPred | PartPred | RelationPred */
  static final public Element Predicate() throws ParseException {
    Element element;
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 43:
      element = ObjectPred();
      break;
    case 44:
      element = NamedPred();
      break;
    case 45:
      element = PredicatePred();
      break;
    case 46:
      element = PropertyPred();
      break;
    case 47:
      element = QuotedPred();
      break;
    case 48:
      element = ModifierPred();
      break;
    case 49:
      element = ProperPred();
      break;
    case 50:
      element = PartPred();
      break;
    case 51:
      element = RelationPred();
      break;
    default:
      jj_la1[7] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	return element;
  }

  /** NamedPred ::= 'named(' Referent ',' (String | Word) ')' */
  static final public Element NamedPred() throws ParseException {
    Element element;
    Element rel, ind1;
    Element var;
    Token name;
    Token referent;
    Token quoted_string;
	name = jj_consume_token(44);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case STRING:
      // Either a STRING or a WORD is accepted, and its image goes into the Ind unchanged.
      quoted_string = jj_consume_token(STRING);
      break;
    case WORD:
      quoted_string = jj_consume_token(WORD);
      break;
    default:
      jj_la1[8] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(7);
	// The console message is printed only after the closing token has matched, so it marks a fully
	// recognised predicate.
	System.out.println("Recognized named");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	ind1 = new Element("Ind", RULEML_NAMESPACE);
	ind1.appendChild(quoted_string.image);	
	element.appendChild(ind1);	
	return element;
  }

  /** ObjectPred ::= 'object(' Referent followed by seven comma-separated words ')' */
  static final public Element ObjectPred() throws ParseException {
    Element element;
    Element rel, ind;
    Element data;
    Element var;
    Token name;
    Token referent;
    Token symbol_word;
    Token prefix;
    Token object_type;
    Token verbalization;
    Token speech_part_tag;
    Token comparison_operator;
    Token count;
	name = jj_consume_token(43);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 21:
      symbol_word = jj_consume_token(21);
      break;
    case 26:
      symbol_word = jj_consume_token(26);
      break;
    case 30:
      symbol_word = jj_consume_token(30);
      break;
    case 33:
      symbol_word = jj_consume_token(33);
      break;
    default:
      jj_la1[9] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    // Kinds 15 and 17 to 51 are routed through AnyReservedWord, so a field whose text happens to
    // be a keyword still parses. Kind 16 is not in this set.
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      prefix = AnyReservedWord();
      break;
    case STRING:
      prefix = jj_consume_token(STRING);
      break;
    case WORD:
      prefix = jj_consume_token(WORD);
      break;
    default:
      jj_la1[10] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 25:
      object_type = jj_consume_token(25);
      break;
    case 36:
      object_type = jj_consume_token(36);
      break;
    case 42:
      object_type = jj_consume_token(42);
      break;
    case 43:
      object_type = jj_consume_token(43);
      break;
    default:
      jj_la1[11] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    // Unlike the prefix field, this field and the next accept a reserved word or WORD but not a
    // STRING.
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      verbalization = AnyReservedWord();
      break;
    case WORD:
      verbalization = jj_consume_token(WORD);
      break;
    default:
      jj_la1[12] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      speech_part_tag = AnyReservedWord();
      break;
    case WORD:
      speech_part_tag = jj_consume_token(WORD);
      break;
    default:
      jj_la1[13] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 19:
      comparison_operator = jj_consume_token(19);
      break;
    case 22:
      comparison_operator = jj_consume_token(22);
      break;
    case 23:
      comparison_operator = jj_consume_token(23);
      break;
    case 27:
      comparison_operator = jj_consume_token(27);
      break;
    case 38:
      comparison_operator = jj_consume_token(38);
      break;
    default:
      jj_la1[14] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 42:
      count = jj_consume_token(42);
      break;
    case NUMBER:
      count = jj_consume_token(NUMBER);
      break;
    default:
      jj_la1[15] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(7);
	// Elements are built only after every field has parsed, so a failure part-way leaves no
	// partial Atom.
	System.out.println("Recognized object");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(symbol_word.image);	
	element.appendChild(ind);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(prefix.image);	
	element.appendChild(ind);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(object_type.image);	
	element.appendChild(ind);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(verbalization.image);	
	element.appendChild(ind);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(speech_part_tag.image);	
	element.appendChild(ind);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(comparison_operator.image);	
	element.appendChild(ind);
	// The count is the only field placed in a Data element rather than Ind. Its text is kept as
	// read, so when kind 42 appears, that keyword's text is stored.
	data = new Element("Data", RULEML_NAMESPACE);
	data.appendChild(count.image);
	element.appendChild(data);
	return element;
  }

  /** PropertyPred ::= 'property(' Referent ',' (Word | MWE) (',' Referent (',' Referent)? )? ')' */
  static final public Element PropertyPred() throws ParseException {
    Element element;
    Element rel, ind1;
    Element var;
    Token name;
    Token referent;
    Token symbol_word;
    Token referent2 = null;
    Token referent3 = null;
	name = jj_consume_token(46);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      symbol_word = AnyReservedWord();
      break;
    case STRING:
      symbol_word = jj_consume_token(STRING);
      break;
    case WORD:
      symbol_word = jj_consume_token(WORD);
      break;
    default:
      jj_la1[16] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
    // A separator after the word means a second referent must follow, and a further separator
    // means a third. No separator ends the list, and the closing token is then expected.
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 11:
      jj_consume_token(11);
      referent2 = jj_consume_token(REFERENT);
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case 11:
        jj_consume_token(11);
        referent3 = jj_consume_token(REFERENT);
        break;
      default:
        jj_la1[17] = jj_gen;
        ;
      }
      break;
    default:
      jj_la1[18] = jj_gen;
      ;
    }
	jj_consume_token(7);
	System.out.println("Recognized property");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	ind1 = new Element("Ind", RULEML_NAMESPACE);
	ind1.appendChild(symbol_word.image);	
	element.appendChild(ind1);
	if (referent2 != null)
	{
		var = new Element("Var", RULEML_NAMESPACE);
		var.appendChild(referent2.image);
		element.appendChild(var);
	}
	if (referent3 != null)
	{
		var = new Element("Var", RULEML_NAMESPACE);
		var.appendChild(referent3.image);
		element.appendChild(var);
	}
	return element;
  }

  /** PredicatePred ::= 'pred(' Referent ',' ('event' | 'state' | 'na') ',' (Word | MWE) ',' Referent (',' Referent (',' Referent)?)? ')' */
  static final public Element PredicatePred() throws ParseException {
    Element element;
    Element rel;
    Element var, ind;
    Token name;
    Token referent;
    Token referent2;
    Token referent3 = null;
    Token referent4 = null;
    Token symbol_word;
    Token event_type;
	name = jj_consume_token(45);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 29:
      event_type = jj_consume_token(29);
      break;
    case 32:
      event_type = jj_consume_token(32);
      break;
    case 42:
      event_type = jj_consume_token(42);
      break;
    default:
      jj_la1[19] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      symbol_word = AnyReservedWord();
      break;
    case STRING:
      symbol_word = jj_consume_token(STRING);
      break;
    case WORD:
      symbol_word = jj_consume_token(WORD);
      break;
    default:
      jj_la1[20] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
	referent2 = jj_consume_token(REFERENT);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 11:
      jj_consume_token(11);
      referent3 = jj_consume_token(REFERENT);
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case 11:
        jj_consume_token(11);
        referent4 = jj_consume_token(REFERENT);
        break;
      default:
        jj_la1[21] = jj_gen;
        ;
      }
      break;
    default:
      jj_la1[22] = jj_gen;
      ;
    }
	jj_consume_token(7);
	System.out.println("Recognized predicate");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(event_type.image);	
	element.appendChild(ind);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(symbol_word.image);	
	element.appendChild(ind);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent2.image);
	element.appendChild(var);
	if (referent3 != null)
	{
		var = new Element("Var", RULEML_NAMESPACE);
		var.appendChild(referent3.image);
		element.appendChild(var);
	}
	if (referent4 != null)
	{
		var = new Element("Var", RULEML_NAMESPACE);
		var.appendChild(referent4.image);
		element.appendChild(var);
	}
	return element;
  }

  /** QuotedPred ::= 'quoted(' Referent ',' Word ')' */
  static final public Element QuotedPred() throws ParseException {
    Element element;
    Element rel;
    Element var;
    Element ind;
    Token name;
    Token referent;
    Token quoted_word;
	name = jj_consume_token(47);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      quoted_word = AnyReservedWord();
      break;
    case QUOTED_WORD:
      quoted_word = jj_consume_token(QUOTED_WORD);
      break;
    default:
      jj_la1[23] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(7);
	System.out.println("Recognized quoted_string");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(quoted_word.image);
	element.appendChild(ind);
	return element;
  }

  /** ModifierPred ::= 'modifier(' Referent ',' Word ',' Word ',' (Word | Referent) ')' */
  static final public Element ModifierPred() throws ParseException {
    Element element;
    Element rel;
    Element var;
    Element ind;
    Token name;
    Token referent;
    Token symbol_word;
    Token word2;
    Token referent2;
	name = jj_consume_token(48);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      symbol_word = AnyReservedWord();
      break;
    case WORD:
      symbol_word = jj_consume_token(WORD);
      break;
    default:
      jj_la1[24] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      word2 = AnyReservedWord();
      break;
    case STRING:
      word2 = jj_consume_token(STRING);
      break;
    case WORD:
      word2 = jj_consume_token(WORD);
      break;
    default:
      jj_la1[25] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      referent2 = AnyReservedWord();
      break;
    case REFERENT:
      referent2 = jj_consume_token(REFERENT);
      break;
    case STRING:
      referent2 = jj_consume_token(STRING);
      break;
    case WORD:
      referent2 = jj_consume_token(WORD);
      break;
    default:
      jj_la1[26] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(7);
	System.out.println("Recognized modifier");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(symbol_word.image);
	element.appendChild(ind);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(word2.image);
	element.appendChild(ind);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent2.image);
	element.appendChild(var);
	return element;
  }

  /** ProperPred ::= 'proper_part_of(' Referent ',' Referent ')' */
  static final public Element ProperPred() throws ParseException {
    Element element;
    Element rel, var, var2;
    Token name;
    Token referent;
    Token referent2;
	name = jj_consume_token(49);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
	referent2 = jj_consume_token(REFERENT);
	jj_consume_token(7);
	System.out.println("Recognized proper_part_of");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	var2 = new Element("Var", RULEML_NAMESPACE);
	var2.appendChild(referent2.image);
	element.appendChild(var2);
	return element;
  }

  /** PartPred ::= 'part_of(' Referent ',' Referent ')' */
  static final public Element PartPred() throws ParseException {
    Element element;
    Element rel, var, var2;
    Token name;
    Token referent;
    Token referent2;
	name = jj_consume_token(50);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
	referent2 = jj_consume_token(REFERENT);
	jj_consume_token(7);
	System.out.println("Recognized part_of");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	var2 = new Element("Var", RULEML_NAMESPACE);
	var2.appendChild(referent2.image);
	element.appendChild(var2);
	return element;
  }

  /** RelationPred ::= 'relation(' Referent ',' Word ',' 'of' ',' Referent ')' */
  static final public Element RelationPred() throws ParseException {
    Element element;
    Element rel;
    Element var, var2;
    Element ind, ind2;
    Token name;
    Token referent;
    Token word1;
    Token of_word;
    Token referent2;
	name = jj_consume_token(51);
	jj_consume_token(6);
	referent = jj_consume_token(REFERENT);
	jj_consume_token(11);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      word1 = AnyReservedWord();
      break;
    case WORD:
      word1 = jj_consume_token(WORD);
      break;
    default:
      jj_la1[27] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	jj_consume_token(11);
	of_word = jj_consume_token(20);
	jj_consume_token(11);
	referent2 = jj_consume_token(REFERENT);
	jj_consume_token(7);
	System.out.println("Recognized relation");
	element = new Element("Atom", RULEML_NAMESPACE);
	rel = new Element("Rel", RULEML_NAMESPACE);
	rel.appendChild(name.image);
	element.appendChild(rel);
	var = new Element("Var", RULEML_NAMESPACE);
	var.appendChild(referent.image);
	element.appendChild(var);
	ind = new Element("Ind", RULEML_NAMESPACE);
	ind.appendChild(word1.image);
	element.appendChild(ind);
	ind2 = new Element("Ind", RULEML_NAMESPACE);
	ind2.appendChild(of_word.image);
	element.appendChild(ind2);
	var2 = new Element("Var", RULEML_NAMESPACE);
	var2.appendChild(referent2.image);
	element.appendChild(var2);
	return element;
  }

  /** Any reserved word accepted where a plain word is expected */
  static final public Token AnyReservedWord() throws ParseException {
    Token word;
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case 15:
      word = jj_consume_token(15);
      break;
    case 17:
      word = jj_consume_token(17);
      break;
    case 18:
      word = jj_consume_token(18);
      break;
    case 19:
      word = jj_consume_token(19);
      break;
    case 20:
      word = jj_consume_token(20);
      break;
    case 21:
      word = jj_consume_token(21);
      break;
    case 22:
      word = jj_consume_token(22);
      break;
    case 23:
      word = jj_consume_token(23);
      break;
    case 24:
      word = jj_consume_token(24);
      break;
    case 25:
      word = jj_consume_token(25);
      break;
    case 26:
      word = jj_consume_token(26);
      break;
    case 27:
      word = jj_consume_token(27);
      break;
    case 28:
      word = jj_consume_token(28);
      break;
    case 29:
      word = jj_consume_token(29);
      break;
    case 30:
      word = jj_consume_token(30);
      break;
    case 31:
      word = jj_consume_token(31);
      break;
    case 32:
      word = jj_consume_token(32);
      break;
    case 33:
      word = jj_consume_token(33);
      break;
    case 34:
      word = jj_consume_token(34);
      break;
    case 35:
      word = jj_consume_token(35);
      break;
    case 36:
      word = jj_consume_token(36);
      break;
    case 37:
      word = jj_consume_token(37);
      break;
    case 38:
      word = jj_consume_token(38);
      break;
    case 39:
      word = jj_consume_token(39);
      break;
    case 40:
      word = jj_consume_token(40);
      break;
    case 41:
      word = jj_consume_token(41);
      break;
    case 42:
      word = jj_consume_token(42);
      break;
    case 43:
      word = jj_consume_token(43);
      break;
    case 44:
      word = jj_consume_token(44);
      break;
    case 45:
      word = jj_consume_token(45);
      break;
    case 46:
      word = jj_consume_token(46);
      break;
    case 47:
      word = jj_consume_token(47);
      break;
    case 48:
      word = jj_consume_token(48);
      break;
    case 49:
      word = jj_consume_token(49);
      break;
    case 50:
      word = jj_consume_token(50);
      break;
    case 51:
      word = jj_consume_token(51);
      break;
    default:
      jj_la1[28] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
	return word;
  }

  /**
   * Supplies tokens on demand; each constructor and ReInit replaces it.
   */
  static public DRSParserTokenManager token_source;
  static JavaCharStream jj_input_stream;
  /**
   * token is the last consumed token and the head of a linked list, through next, of tokens
   * already read ahead. jj_nt holds the token most recently peeked by jj_ntk().
   */
  static public Token token, jj_nt;
  /**
   * Kind of the next token, or -1 when that token has not been peeked since the last consume.
   */
  static private int jj_ntk;
  /**
   * Counts successful consumes. A jj_la1 slot whose value equals jj_gen belongs to a choice made
   * at the current input position.
   */
  static private int jj_gen;
  /**
   * One slot per choice point, indices 0 to 28, each set to jj_gen whenever that choice falls to
   * its default branch.
   */
  static final private int[] jj_la1 = new int[29];
  /**
   * For each choice point, bit masks of the accepted token kinds: kinds 0 to 31 here and kinds 32
   * to 63 in jj_la1_1. They are read only when an error message is built.
   */
  static private int[] jj_la1_0;
  static private int[] jj_la1_1;
  static {
	  // Filled once when the class loads, before any parse can need them.
	  jj_la1_0();
	  jj_la1_1();
  }
  private static void jj_la1_0() {
	  jj_la1_0 = new int[] {0x0,0x0,0x0,0x800,0x800,0x15000,0x15000,0x0,0x0,0x44200000,0xfffe8000,0x2000000,0xfffe8000,0xfffe8000,0x8c80000,0x0,0xfffe8000,0x800,0x800,0x20000000,0xfffe8000,0x800,0x800,0xfffe8000,0xfffe8000,0xfffe8000,0xfffe8000,0xfffe8000,0xfffe8000,};
	}
  private static void jj_la1_1() {
	  jj_la1_1 = new int[] {0x100000,0x100000,0x100000,0x0,0x0,0xff800,0x0,0xff800,0xc00000,0x2,0xcfffff,0xc10,0x8fffff,0x8fffff,0x40,0x200400,0xcfffff,0x0,0x0,0x401,0xcfffff,0x0,0x0,0x40fffff,0x8fffff,0xcfffff,0xdfffff,0x8fffff,0xfffff,};
	}

  public DRSParser(InputStream stream) {
	  this(stream, null);
  }
  public DRSParser(InputStream stream, String encoding) {
	if (jj_initialized_once) {
	  System.out.println("ERROR: Second call to constructor of static parser.  You must");
	  System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
	  throw new Error();
	}
	jj_initialized_once = true;
	try { jj_input_stream = new JavaCharStream(stream, encoding, 1, 1); } catch(UnsupportedEncodingException e) { throw new RuntimeException(e); }
	token_source = new DRSParserTokenManager(jj_input_stream);
	token = new Token();
	jj_ntk = -1;
	jj_gen = 0;
	for (int i = 0; i < 29; i++) jj_la1[i] = -1;
  }

  static public void ReInit(InputStream stream) {
	  ReInit(stream, null);
  }
  /**
   * Must follow a successful stream or reader construction, since it calls ReInit on the existing
   * jj_input_stream and token_source rather than creating new ones.
   */
  static public void ReInit(InputStream stream, String encoding) {
	try { jj_input_stream.ReInit(stream, encoding, 1, 1); } catch(UnsupportedEncodingException e) { throw new RuntimeException(e); }
	token_source.ReInit(jj_input_stream);
	token = new Token();
	jj_ntk = -1;
	jj_gen = 0;
	for (int i = 0; i < 29; i++) jj_la1[i] = -1;
  }

  /**
   * Same single-construction guard and reset as the InputStream constructor, but with no encoding
   * step, so no encoding exception is possible.
   */
  public DRSParser(Reader stream) {
	if (jj_initialized_once) {
	  System.out.println("ERROR: Second call to constructor of static parser.  You must");
      System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
	  throw new Error();
	}
	jj_initialized_once = true;
	jj_input_stream = new JavaCharStream(stream, 1, 1);
	token_source = new DRSParserTokenManager(jj_input_stream);
	token = new Token();
	jj_ntk = -1;
	jj_gen = 0;
	for (int i = 0; i < 29; i++) jj_la1[i] = -1;
  }

  /**
   * Like the other stream ReInit, this needs the existing jj_input_stream and token_source from an
   * earlier construction.
   */
  static public void ReInit(Reader stream) {
    jj_input_stream.ReInit(stream, 1, 1);
	token_source.ReInit(jj_input_stream);
	token = new Token();
	jj_ntk = -1;
	jj_gen = 0;
	for (int i = 0; i < 29; i++) jj_la1[i] = -1;
  }

  /**
   * Uses a caller-supplied token manager. jj_input_stream is never set here, so only ReInit with a
   * token manager fits this construction.
   */
  public DRSParser(DRSParserTokenManager tm) {
	if (jj_initialized_once) {
	  System.out.println("ERROR: Second call to constructor of static parser.  You must");
      System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
	  throw new Error();
	}
	jj_initialized_once = true;
	token_source = tm;
	token = new Token();
	jj_ntk = -1;
	jj_gen = 0;
	for (int i = 0; i < 29; i++) jj_la1[i] = -1;
  }

  /**
   * An instance method, unlike the other ReInit methods, but it resets the same static state.
   */
  public void ReInit(DRSParserTokenManager tm) {
	token_source = tm;
	token = new Token();
	jj_ntk = -1;
	jj_gen = 0;
	for (int i = 0; i < 29; i++) jj_la1[i] = -1;
  }

  /**
   * Advances to the next token, reusing one already linked by a peek. On a match it bumps jj_gen
   * and returns the token. On a mismatch it restores token so the position is unchanged, records
   * the wanted kind for the error message and throws.
   */
  static final private Token jj_consume_token(int kind) throws ParseException {
	Token oldToken;
	if ((oldToken = token).next != null) token = token.next;
	else token = token.next = token_source.getNextToken();
	// Any peeked kind is stale once token has moved.
	jj_ntk = -1;
	if (token.kind == kind) {
	  jj_gen++;
	  return token;
	}
	token = oldToken;
	jj_kind = kind;
	throw generateParseException();
  }

  static private final class LookaheadSuccess extends java.lang.Error { }

  /**
   * Advances one token with no kind check and counts the step in jj_gen.
   */
  static final public Token getNextToken() {
	if (token.next != null) token = token.next;
	else token = token.next = token_source.getNextToken();
	jj_ntk = -1;
	jj_gen++;
	return token;
  }

  /**
   * Returns the token index places ahead without consuming: 0 gives the current token and 1 the
   * next. Missing tokens are read and linked so that later consumes reuse them.
   */
  static final public Token getToken(int index) {
	Token t = token;
	for (int i = 0; i < index; i++) {
	  if (t.next != null) t = t.next;
	  else t = t.next = token_source.getNextToken();
	}
	return t;
  }

  /**
   * Peeks at the next token's kind, reading that token and linking it after token if needed. The
   * kind is cached in jj_ntk so repeated switches at one position read it only once.
   */
  static final private int jj_ntk() {
	if ((jj_nt=token.next) == null)
	  return (jj_ntk = (token.next=token_source.getNextToken()).kind);
	else
	  return (jj_ntk = jj_nt.kind);
  }

  /**
   * Reused across errors and cleared at the start of each generateParseException call.
   */
  static private Vector<int[]> jj_expentries = new Vector<int[]>();
  static private int[] jj_expentry;
  static private int jj_kind = -1;

  /**
   * Builds the expected-token set from the kind a failed jj_consume_token wanted and from every
   * kind allowed by a choice point whose jj_la1 entry equals jj_gen, that is, choices that
   * defaulted at this same position. Each kind becomes a one-element sequence. Example: in DRS
   * with no referent list, choice point 0 defaulted, so a wrong next token yields an error listing
   * both REFERENT and the wanted kind.
   */
  static public ParseException generateParseException() {
	jj_expentries.removeAllElements();
	boolean[] la1tokens = new boolean[59];
	for (int i = 0; i < 59; i++) la1tokens[i] = false;
	// jj_kind is reset after use so it cannot leak into a later error.
	if (jj_kind >= 0) { la1tokens[jj_kind] = true; jj_kind = -1; }
	for (int i = 0; i < 29; i++) {
	  if (jj_la1[i] == jj_gen) for (int j = 0; j < 32; j++) {
		if ((jj_la1_0[i] & (1<<j)) != 0) la1tokens[j] = true;
		if ((jj_la1_1[i] & (1<<j)) != 0) la1tokens[32+j] = true;
	  }
	}
	for (int i = 0; i < 59; i++) {
	  if (la1tokens[i]) {
		jj_expentry = new int[1];
		jj_expentry[0] = i;
		jj_expentries.addElement(jj_expentry);
	  }
	}
	int[][] exptokseq = new int[jj_expentries.size()][];
	for (int i = 0; i < jj_expentries.size(); i++) exptokseq[i] = jj_expentries.elementAt(i);
	return new ParseException(token, exptokseq, tokenImage);
  }

  static final public void enable_tracing() {
  }
  static final public void disable_tracing() {
  }

  static final class JJCalls {
	int gen;
	Token first;
	int arg;
	JJCalls next;
  }
 
/**
 * Set by the first constructor and never cleared, which makes every later construction fail.
 */
static private boolean jj_initialized_once = false;

}
