/*
 * Builds five fixed picture sets when the class is first initialized and hands one out by enum
 * key. Each set is an array of PictureItem wrapped in a PictureItemList. Every PictureItem takes
 * four resource ids in the same order: a drawable, an R.raw id or -1, an R.raw voice id, and a
 * string id. GetPictureItemList only picks a reference by switching on PictureListsEnum, so every
 * caller shares the same list objects. Nothing in this class changes a list after it is built; the
 * static fields are created in the order they appear.
 */
package com.welbelia.whereis.free;

/**
 * All members are static, so callers reach the lists through the class name. The list fields are
 * public and not final. Assigning one replaces what GetPictureItemList returns from then on,
 * because the switch reads the field at call time.
 */
public class PictureItemLists {

	/**
	 * These are the keys accepted by GetPictureItemList. Five of the six constants have a case
	 * there and map to a list field below; the last constant has none.
	 */
	public enum PictureListsEnum
	{
		Vehicles,
		Shapes,
		Colors,
		Animals,
		Fruits,
		/**
		 * Test has no list field and no case in the switch, so GetPictureItemList(Test) returns
		 * the null that pil starts with.
		 */
		Test
	}
	
	/**
	 * The animal set holds 36 entries and is built with true as the first PictureItemList
	 * argument, like every set except ShapeList. Several pictures reuse one group of sound, voice
	 * and string ids with a different drawable. For example, animals_bear and animals_bear2 both
	 * use R.raw.bear, R.raw.voice_bear and the bear string, so they share a label but show
	 * different images. animals_polarbear reuses R.raw.bear but has its own voice and string. The
	 * spider entry is the only one here that passes -1 as the second argument.
	 */
	public static PictureItemList AnimalList = new PictureItemList(true, new PictureItem[]
 	{
	    new PictureItem(R.drawable.animals_bear, R.raw.bear,R.raw.voice_bear, R.string.pictureitem_animals_bear),
	    new PictureItem(R.drawable.animals_bear2, R.raw.bear,R.raw.voice_bear, R.string.pictureitem_animals_bear),
	    new PictureItem(R.drawable.animals_bird, R.raw.bird,R.raw.voice_bird, R.string.pictureitem_animals_bird),
	    new PictureItem(R.drawable.animals_bird2, R.raw.eagle,R.raw.voice_eagle, R.string.pictureitem_animals_eagle),
	    new PictureItem(R.drawable.animals_cat, R.raw.cat,R.raw.voice_cat, R.string.pictureitem_animals_cat),
	    new PictureItem(R.drawable.animals_cat2, R.raw.cat,R.raw.voice_cat, R.string.pictureitem_animals_cat),
	    new PictureItem(R.drawable.animals_cow, R.raw.cow,R.raw.voice_cow, R.string.pictureitem_animals_cow),
	    new PictureItem(R.drawable.animals_cow2, R.raw.cow,R.raw.voice_cow, R.string.pictureitem_animals_cow),
	    new PictureItem(R.drawable.animals_dog, R.raw.dogbarking,R.raw.voice_dog, R.string.pictureitem_animals_dog),
	    new PictureItem(R.drawable.animals_dog2, R.raw.dogbarking,R.raw.voice_dog, R.string.pictureitem_animals_dog),
	    new PictureItem(R.drawable.animals_elephant, R.raw.elephant,R.raw.voice_elephant, R.string.pictureitem_animals_elephant),
	    new PictureItem(R.drawable.animals_elephant2, R.raw.elephant,R.raw.voice_elephant, R.string.pictureitem_animals_elephant),
	    new PictureItem(R.drawable.animals_elephant3, R.raw.elephant,R.raw.voice_elephant, R.string.pictureitem_animals_elephant),
	    new PictureItem(R.drawable.animals_elk, R.raw.moose,R.raw.voice_moose, R.string.pictureitem_animals_moose),
	    new PictureItem(R.drawable.animals_elk2, R.raw.moose,R.raw.voice_moose, R.string.pictureitem_animals_moose),
	    new PictureItem(R.drawable.animals_fish, R.raw.bubbles,R.raw.voice_fish, R.string.pictureitem_animals_fish),
	    new PictureItem(R.drawable.animals_fish2, R.raw.bubbles,R.raw.voice_fish, R.string.pictureitem_animals_fish),
	    new PictureItem(R.drawable.animals_frog, R.raw.frog,R.raw.voice_frog, R.string.pictureitem_animals_frog),
	    new PictureItem(R.drawable.animals_frog2, R.raw.frog,R.raw.voice_frog, R.string.pictureitem_animals_frog),
	    new PictureItem(R.drawable.animals_goat, R.raw.goat,R.raw.voice_goat, R.string.pictureitem_animals_goat),
	    new PictureItem(R.drawable.animals_goat2, R.raw.goat,R.raw.voice_goat, R.string.pictureitem_animals_goat),
	    new PictureItem(R.drawable.animals_horse, R.raw.horse,R.raw.voice_horse, R.string.pictureitem_animals_horse),
	    new PictureItem(R.drawable.animals_horse2, R.raw.horse,R.raw.voice_horse, R.string.pictureitem_animals_horse),
	    new PictureItem(R.drawable.animals_monkey, R.raw.monkey,R.raw.voice_monkey, R.string.pictureitem_animals_monkey),
	    new PictureItem(R.drawable.animals_monkey4, R.raw.monkey,R.raw.voice_monkey, R.string.pictureitem_animals_monkey),
	    new PictureItem(R.drawable.animals_pig, R.raw.pig,R.raw.voice_pig, R.string.pictureitem_animals_pig),
	    new PictureItem(R.drawable.animals_pig2, R.raw.pig,R.raw.voice_pig, R.string.pictureitem_animals_pig),
	    new PictureItem(R.drawable.animals_polarbear, R.raw.bear,R.raw.voice_polarbear, R.string.pictureitem_animals_polarbear),
	    new PictureItem(R.drawable.animals_shark, R.raw.bubbles,R.raw.voice_shark, R.string.pictureitem_animals_shark),
	    new PictureItem(R.drawable.animals_shark2, R.raw.bubbles,R.raw.voice_shark, R.string.pictureitem_animals_shark),
	    new PictureItem(R.drawable.animals_sheep, R.raw.sheep,R.raw.voice_sheep, R.string.pictureitem_animals_Sheep),
	    new PictureItem(R.drawable.animals_sheep2, R.raw.sheep,R.raw.voice_sheep, R.string.pictureitem_animals_Sheep),
	    new PictureItem(R.drawable.animals_tiger, R.raw.tiger,R.raw.voice_tiger, R.string.pictureitem_animals_tiger),
	    new PictureItem(R.drawable.animals_tiger2, R.raw.tiger,R.raw.voice_tiger, R.string.pictureitem_animals_tiger),
	    new PictureItem(R.drawable.animals_dolphin, R.raw.dolphin,R.raw.voice_dolphin, R.string.pictureitem_animals_dolphin),
	    new PictureItem(R.drawable.animals_spider, -1,R.raw.voice_spider, R.string.pictureitem_animals_spider),
	       
    		
 			
 	});
	
	/**
	 * The vehicle set holds 44 entries, all with an R.raw id in the second position. That id can
	 * differ within one label: airplane3 uses R.raw.propellerplane while the other two airplanes
	 * use R.raw.jetfighter, and car4 uses R.raw.car_start instead of R.raw.ferrari_engine. One raw
	 * id also serves several labels. R.raw.police is used by ambulances and police cars,
	 * R.raw.tractor by excavators and the dump truck, R.raw.truck by buses and trucks, and
	 * R.raw.formula1 by race cars and boat4. Replacing one of those raw files changes the sound of
	 * every entry that names it.
	 */
	public static PictureItemList VehicleList = new PictureItemList(true, new PictureItem[]
 	{
	    new PictureItem(R.drawable.vehicles_airplane, R.raw.jetfighter,R.raw.voice_airplane, R.string.pictureitem_vehicles_airplane),
	    new PictureItem(R.drawable.vehicles_airplane2, R.raw.jetfighter,R.raw.voice_airplane, R.string.pictureitem_vehicles_airplane),
	    new PictureItem(R.drawable.vehicles_airplane3, R.raw.propellerplane,R.raw.voice_airplane, R.string.pictureitem_vehicles_airplane),
	    new PictureItem(R.drawable.vehicles_bus, R.raw.truck,R.raw.voice_bus, R.string.pictureitem_vehicles_bus),
	    new PictureItem(R.drawable.vehicles_bus2, R.raw.truck,R.raw.voice_bus, R.string.pictureitem_vehicles_bus),
	    new PictureItem(R.drawable.vehicles_car, R.raw.ferrari_engine,R.raw.voice_car, R.string.pictureitem_vehicles_car),
	    new PictureItem(R.drawable.vehicles_car2, R.raw.ferrari_engine,R.raw.voice_car, R.string.pictureitem_vehicles_car),
	    new PictureItem(R.drawable.vehicles_car3, R.raw.ferrari_engine,R.raw.voice_car, R.string.pictureitem_vehicles_car),
	    new PictureItem(R.drawable.vehicles_car4, R.raw.car_start,R.raw.voice_car, R.string.pictureitem_vehicles_car),
	    new PictureItem(R.drawable.vehicles_car5, R.raw.ferrari_engine,R.raw.voice_car, R.string.pictureitem_vehicles_car),
	    new PictureItem(R.drawable.vehicles_car6, R.raw.ferrari_engine,R.raw.voice_car, R.string.pictureitem_vehicles_car),
	    new PictureItem(R.drawable.vehicles_ambulance_car, R.raw.police,R.raw.voice_ambulance, R.string.pictureitem_vehicles_ambulance),
	    new PictureItem(R.drawable.vehicles_ambulance2_car, R.raw.police,R.raw.voice_ambulance, R.string.pictureitem_vehicles_ambulance),
	    new PictureItem(R.drawable.vehicles_excavator, R.raw.tractor,R.raw.voice_excavator, R.string.pictureitem_vehicles_excavator),
	    new PictureItem(R.drawable.vehicles_excavator2, R.raw.tractor,R.raw.voice_excavator, R.string.pictureitem_vehicles_excavator),
	    new PictureItem(R.drawable.vehicles_excavator3, R.raw.tractor,R.raw.voice_excavator, R.string.pictureitem_vehicles_excavator),
	    new PictureItem(R.drawable.vehicles_excavator4, R.raw.tractor,R.raw.voice_excavator, R.string.pictureitem_vehicles_excavator),
	    new PictureItem(R.drawable.vehicles_excavator5, R.raw.tractor,R.raw.voice_excavator, R.string.pictureitem_vehicles_excavator),
	    new PictureItem(R.drawable.vehicles_boat, R.raw.boathorn,R.raw.voice_boat, R.string.pictureitem_vehicles_boat),
	    new PictureItem(R.drawable.vehicles_boat2, R.raw.boathorn,R.raw.voice_boat, R.string.pictureitem_vehicles_boat),
	    new PictureItem(R.drawable.vehicles_boat3, R.raw.boathorn,R.raw.voice_boat, R.string.pictureitem_vehicles_boat),
	    new PictureItem(R.drawable.vehicles_boat4, R.raw.formula1,R.raw.voice_boat, R.string.pictureitem_vehicles_boat),
	    new PictureItem(R.drawable.vehicles_firetruck, R.raw.firetruck,R.raw.voice_firetruck, R.string.pictureitem_vehicles_firetruck),
	    new PictureItem(R.drawable.vehicles_firetruck2, R.raw.firetruck,R.raw.voice_firetruck, R.string.pictureitem_vehicles_firetruck),
	    new PictureItem(R.drawable.vehicles_helicopter, R.raw.helicopter,R.raw.voice_helicopter, R.string.pictureitem_vehicles_helicopter),
	    new PictureItem(R.drawable.vehicles_helicopter2, R.raw.helicopter,R.raw.voice_helicopter, R.string.pictureitem_vehicles_helicopter),
	    new PictureItem(R.drawable.vehicles_motorcykel, R.raw.motorcycle,R.raw.voice_motorcycle, R.string.pictureitem_vehicles_motorcycle),
	    new PictureItem(R.drawable.vehicles_motorcykel2, R.raw.motorcycle,R.raw.voice_motorcycle, R.string.pictureitem_vehicles_motorcycle),
	    new PictureItem(R.drawable.vehicles_motorcykel3, R.raw.motorcycle,R.raw.voice_motorcycle, R.string.pictureitem_vehicles_motorcycle),
	    new PictureItem(R.drawable.vehicles_policecar, R.raw.police,R.raw.voice_policecar, R.string.pictureitem_vehicles_policecar),
	    new PictureItem(R.drawable.vehicles_policecar2, R.raw.police,R.raw.voice_policecar, R.string.pictureitem_vehicles_policecar),
	    new PictureItem(R.drawable.vehicles_policecar3, R.raw.police,R.raw.voice_policecar, R.string.pictureitem_vehicles_policecar),
	    new PictureItem(R.drawable.vehicles_policecar4, R.raw.police,R.raw.voice_policecar, R.string.pictureitem_vehicles_policecar),
	    new PictureItem(R.drawable.vehicles_racecar2, R.raw.formula1,R.raw.voice_racecar, R.string.pictureitem_vehicles_racecar),
	    new PictureItem(R.drawable.vehicles_racecar3, R.raw.formula1,R.raw.voice_racecar, R.string.pictureitem_vehicles_racecar),
	    new PictureItem(R.drawable.vehicles_racecar4, R.raw.formula1,R.raw.voice_racecar, R.string.pictureitem_vehicles_racecar),
	    new PictureItem(R.drawable.vehicles_racecar5, R.raw.formula1,R.raw.voice_racecar, R.string.pictureitem_vehicles_racecar),
	    new PictureItem(R.drawable.vehicles_train, R.raw.train,R.raw.voice_train, R.string.pictureitem_vehicles_train),
	    new PictureItem(R.drawable.vehicles_train2, R.raw.train,R.raw.voice_train, R.string.pictureitem_vehicles_train),
	    new PictureItem(R.drawable.vehicles_train3, R.raw.train,R.raw.voice_train, R.string.pictureitem_vehicles_train),
	    new PictureItem(R.drawable.vehicles_train4, R.raw.train,R.raw.voice_train, R.string.pictureitem_vehicles_train),
	    new PictureItem(R.drawable.vehicles_truck1, R.raw.truck,R.raw.voice_truck, R.string.pictureitem_vehicles_truck),
	    new PictureItem(R.drawable.vehicles_truck2, R.raw.truck,R.raw.voice_truck, R.string.pictureitem_vehicles_truck),
	    new PictureItem(R.drawable.vehicles_dumptruck, R.raw.tractor,R.raw.voice_dumptruck, R.string.pictureitem_vehicles_dumptruck),
	    
	});
 	     	
 	
	/**
	 * The colour set holds ten entries, one drawable per colour, each with its own voice and
	 * string id. Every entry passes -1 as the second argument. R.raw.voice_orange here is separate
	 * from R.raw.voice_fruit_orange in FruitList, so the two orange items have different voice
	 * clips.
	 */
	public static PictureItemList ColorList = new PictureItemList(true, new PictureItem[]
	 	{
 		    new PictureItem(R.drawable.color_black, -1,R.raw.voice_black, R.string.pictureitem_color_black),
 		    new PictureItem(R.drawable.color_blue, -1,R.raw.voice_blue, R.string.pictureitem_color_blue),
 		    new PictureItem(R.drawable.color_brown, -1,R.raw.voice_brown, R.string.pictureitem_color_brown),
 		    new PictureItem(R.drawable.color_green, -1,R.raw.voice_green, R.string.pictureitem_color_green),
 		    new PictureItem(R.drawable.color_grey, -1,R.raw.voice_grey, R.string.pictureitem_color_grey),
 		    new PictureItem(R.drawable.color_orange, -1,R.raw.voice_orange, R.string.pictureitem_color_orange),
 		    new PictureItem(R.drawable.color_purple, -1,R.raw.voice_purple, R.string.pictureitem_color_purple),
 		    new PictureItem(R.drawable.color_red, -1,R.raw.voice_red, R.string.pictureitem_color_red),
 		    new PictureItem(R.drawable.color_white, -1,R.raw.voice_white, R.string.pictureitem_color_white),
 		    new PictureItem(R.drawable.color_yellow, -1,R.raw.voice_yellow, R.string.pictureitem_color_yellow),
	 	});
	 	      	
	/**
	 * The shape set holds 11 entries and is the only set built with false as its first
	 * PictureItemList argument. Whatever PictureItemList ties to that flag therefore differs for
	 * shapes alone. All entries pass -1 as the second argument. shapes_triangle and
	 * shapes_triangle2 share one voice and string id, so they carry the same label with two
	 * drawables.
	 */
	public static PictureItemList ShapeList = new PictureItemList(false, new PictureItem[]
	 	{
	    new PictureItem(R.drawable.shapes_circle, -1,R.raw.voice_circle, R.string.pictureitem_shape_circle),
	    new PictureItem(R.drawable.shapes_cube, -1,R.raw.voice_cube, R.string.pictureitem_shape_cube),
	    new PictureItem(R.drawable.shapes_cylinder, -1,R.raw.voice_cylinder, R.string.pictureitem_shape_cylinder),
	    new PictureItem(R.drawable.shapes_heart, -1,R.raw.voice_heart, R.string.pictureitem_shape_heart),
	    new PictureItem(R.drawable.shapes_pyramid, -1,R.raw.voice_pyramid, R.string.pictureitem_shape_pyramid),
	    new PictureItem(R.drawable.shapes_rectangle, -1,R.raw.voice_rectangle, R.string.pictureitem_shape_rectangle),
	    new PictureItem(R.drawable.shapes_sphere, -1,R.raw.voice_sphere, R.string.pictureitem_shape_sphere),
	    new PictureItem(R.drawable.shapes_square, -1,R.raw.voice_square, R.string.pictureitem_shape_square),
	    new PictureItem(R.drawable.shapes_star, -1,R.raw.voice_star, R.string.pictureitem_shape_star),
	    new PictureItem(R.drawable.shapes_triangle, -1,R.raw.voice_triangle, R.string.pictureitem_shape_triangle),
	    new PictureItem(R.drawable.shapes_triangle2, -1,R.raw.voice_triangle, R.string.pictureitem_shape_triangle),
	    	 	});
	 	
	   /**
	    * The fruit set holds 13 entries, all passing -1 as the second argument. Apples and grapes
	    * each appear twice with different drawables but the same voice and string ids. The
	    * trailing comma after the last element is legal in a Java array initializer, so an entry
	    * can be appended without touching the previous line.
	    */
	   public static PictureItemList FruitList = new PictureItemList(true, new PictureItem[]
	 	{
		   new PictureItem(R.drawable.fruit_apple, -1,R.raw.voice_apple, R.string.pictureitem_fruits_apple),
		   new PictureItem(R.drawable.fruit_apple2, -1,R.raw.voice_apple, R.string.pictureitem_fruits_apple),
		   new PictureItem(R.drawable.fruit_banana, -1,R.raw.voice_banana, R.string.pictureitem_fruits_banana),
		   new PictureItem(R.drawable.fruit_cherry, -1,R.raw.voice_cherry, R.string.pictureitem_fruits_cherry),
		   new PictureItem(R.drawable.fruit_grapes, -1,R.raw.voice_grapes, R.string.pictureitem_fruits_grapes),
		   new PictureItem(R.drawable.fruit_grapes2, -1,R.raw.voice_grapes, R.string.pictureitem_fruits_grapes),
		   new PictureItem(R.drawable.fruit_kiwi, -1,R.raw.voice_kiwi, R.string.pictureitem_fruits_kiwi),
		   new PictureItem(R.drawable.fruit_lemon, -1,R.raw.voice_lemon, R.string.pictureitem_fruits_lemon),
		   new PictureItem(R.drawable.fruit_orange, -1,R.raw.voice_fruit_orange, R.string.pictureitem_fruits_orange),
		   new PictureItem(R.drawable.fruit_pear, -1,R.raw.voice_pear, R.string.pictureitem_fruits_pear),
		   new PictureItem(R.drawable.fruit_pineapple, -1,R.raw.voice_pineapple, R.string.pictureitem_fruits_pineapple),
		   new PictureItem(R.drawable.fruit_strawberries, -1,R.raw.voice_strawberries, R.string.pictureitem_fruits_strawberries),
		   new PictureItem(R.drawable.fruit_rasberry, -1,R.raw.voice_rasberry, R.string.pictureitem_fruits_raspberry),
	 	});
	 	    

	  
	/**
	 * Maps an enum constant to one of the shared static lists above. It returns the same instance
	 * each time rather than a copy, so a change made through the result is seen by every later
	 * caller.
	 */
	public static PictureItemList GetPictureItemList(PictureListsEnum ple)
	{
		// pil starts as null so that a constant with no case, such as Test, falls through the
		// switch and is returned as null. A null ple never gets that far, because switching on a
		// null enum reference throws NullPointerException.
		PictureItemList pil = null;
		
		// There is no default branch. A constant added to PictureListsEnum needs a matching case
		// here, or this method returns null for it without any error.
		switch(ple)
		{
			case Animals:
				// Each case copies the field's current reference, not its contents. For example,
				// GetPictureItemList(Animals) yields the same 36-entry AnimalList object every
				// time unless the field has been reassigned.
				pil = AnimalList;
				// Each break is required. Without this one, control would fall into the next case
				// and overwrite pil with VehicleList, so Animals would return vehicles.
				break;
	
			case Vehicles:
				// Vehicles maps to the 44-entry VehicleList; the order of cases here does not need
				// to follow the enum's declaration order.
				pil = VehicleList;
				break;
			case Colors:
				// Colors maps to the ten-entry ColorList, whose items all have -1 in the second
				// position.
				pil = ColorList;
				break;
				
			case Shapes:
				// Shapes maps to ShapeList, the only set built with false as the first argument,
				// so callers getting shapes see that setting.
				pil = ShapeList;
				break;
	
			case Fruits:
				// Fruits maps to the 13-entry FruitList. This last case still ends in break, so a
				// case added below it would not inherit FruitList by falling through.
				pil = FruitList;
				break;
	
		}
		// The result is one of the five shared instances, or null for Test. Callers that can pass
		// Test must check for null before using the list.
		return pil;
	}
}
